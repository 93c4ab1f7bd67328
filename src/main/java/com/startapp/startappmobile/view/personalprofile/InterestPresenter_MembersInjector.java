/*
 * Fills five fields of an InterestPresenter (preference, service, servicecat, servicesubcat and
 * serviceInterest), each from its own provider. The constructor, reached through create, stores
 * the providers. injectMembers then calls get() on each of them and assigns the results directly
 * to the presenter, and each static inject method does the same for one field with a provider
 * given by the caller. The presenter's fields are written directly, so they must stay visible to
 * this package.
 */
package com.startapp.startappmobile.view.personalprofile;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.AddInterestService;
import com.startapp.startappmobile.services.GetSubCategoryService;
import com.startapp.startappmobile.services.GetTopicsCategory;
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
public final class InterestPresenter_MembersInjector implements MembersInjector<InterestPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<HomeService> serviceProvider;

  private final Provider<GetTopicsCategory> servicecatProvider;

  private final Provider<GetSubCategoryService> servicesubcatProvider;

  private final Provider<AddInterestService> serviceInterestProvider;

  // Each parameter has a distinct provider type, so passing them in the wrong order fails to
  // compile rather than wiring the wrong field.
  public InterestPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<HomeService> serviceProvider,
      Provider<GetTopicsCategory> servicecatProvider,
      Provider<GetSubCategoryService> servicesubcatProvider,
      Provider<AddInterestService> serviceInterestProvider) {
    // These asserts take effect only with assertions enabled, so in a normal run a null provider
    // is stored and fails at its first get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert servicecatProvider != null;
    this.servicecatProvider = servicecatProvider;
    assert servicesubcatProvider != null;
    this.servicesubcatProvider = servicesubcatProvider;
    assert serviceInterestProvider != null;
    this.serviceInterestProvider = serviceInterestProvider;
  }

  public static MembersInjector<InterestPresenter> create(Provider<PreferenceManager> preferenceProvider,
      Provider<HomeService> serviceProvider,
      Provider<GetTopicsCategory> servicecatProvider,
      Provider<GetSubCategoryService> servicesubcatProvider,
      Provider<AddInterestService> serviceInterestProvider) {
    return new InterestPresenter_MembersInjector(preferenceProvider, serviceProvider, servicecatProvider, servicesubcatProvider, serviceInterestProvider);
  }

  @Override
  public void injectMembers(InterestPresenter instance) {
    // A null presenter is rejected before any provider is called, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preference = preferenceProvider.get();
    instance.servicecat = servicecatProvider.get();
    instance.servicesubcat = servicesubcatProvider.get();
    instance.serviceInterest = serviceInterestProvider.get();
    // service is filled last even though its provider is the second constructor argument; if an
    // earlier get() throws, service is left unset.
    instance.service = serviceProvider.get();
  }

  public static void injectPreference(InterestPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }

  public static void injectServicecat(InterestPresenter instance,
      Provider<GetTopicsCategory> servicecatProvider) {
    instance.servicecat = servicecatProvider.get();
  }

  public static void injectServicesubcat(InterestPresenter instance,
      Provider<GetSubCategoryService> servicesubcatProvider) {
    instance.servicesubcat = servicesubcatProvider.get();
  }

  public static void injectServiceInterest(InterestPresenter instance,
      Provider<AddInterestService> serviceInterestProvider) {
    instance.serviceInterest = serviceInterestProvider.get();
  }

  public static void injectService(InterestPresenter instance,
      Provider<HomeService> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
