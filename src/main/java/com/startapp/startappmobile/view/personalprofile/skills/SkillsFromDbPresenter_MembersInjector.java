/*
 * Supplies a SkillsFromDbPresenter with a PreferenceManager, a GetSkillFromDB object in its
 * service field and a HomeService in serviceuser. The constructor, reached through create, keeps
 * the three providers. injectMembers calls get() on each provider and assigns the results
 * directly, and the static methods each fill one field from a provider given per call.
 */
package com.startapp.startappmobile.view.personalprofile.skills;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.GetSkillFromDB;
import com.startapp.startappmobile.services.HomeService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SkillsFromDbPresenter_MembersInjector implements MembersInjector<SkillsFromDbPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<GetSkillFromDB> serviceProvider;

  private final Provider<HomeService> serviceuserProvider;

  // serviceProvider feeds service and serviceuserProvider feeds serviceuser; their types differ,
  // so the compiler rejects a swap.
  public SkillsFromDbPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<GetSkillFromDB> serviceProvider,
      Provider<HomeService> serviceuserProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later at
    // get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert serviceuserProvider != null;
    this.serviceuserProvider = serviceuserProvider;
  }

  public static MembersInjector<SkillsFromDbPresenter> create(Provider<PreferenceManager> preferenceProvider,
      Provider<GetSkillFromDB> serviceProvider,
      Provider<HomeService> serviceuserProvider) {
    return new SkillsFromDbPresenter_MembersInjector(preferenceProvider, serviceProvider, serviceuserProvider);
  }

  @Override
  public void injectMembers(SkillsFromDbPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // preference is written last, after both services; if a service provider throws, preference is
    // left unset.
    instance.service = serviceProvider.get();
    instance.serviceuser = serviceuserProvider.get();
    instance.preference = preferenceProvider.get();
  }

  public static void injectService(SkillsFromDbPresenter instance,
      Provider<GetSkillFromDB> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectServiceuser(SkillsFromDbPresenter instance,
      Provider<HomeService> serviceuserProvider) {
    instance.serviceuser = serviceuserProvider.get();
  }

  public static void injectPreference(SkillsFromDbPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
