/*
 * Injects four dependencies into a CreateNewsPresenter: a PreferenceManager and three service
 * objects. create and the constructor keep one provider per field. injectMembers asks each
 * provider once per call and writes the results straight into the presenter's fields, and four
 * static methods do the same for one field at a time. Because the presenter's fields are written
 * directly, they must stay reachable from this package.
 */
package com.startapp.startappmobile.view.news;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.GetSubCategoryService;
import com.startapp.startappmobile.services.GetTopicsCategory;
import com.startapp.startappmobile.services.MyCommunityService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateNewsPresenter_MembersInjector implements MembersInjector<CreateNewsPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<MyCommunityService> serviceProvider;

  private final Provider<GetTopicsCategory> servicecatProvider;

  private final Provider<GetSubCategoryService> servicesubcatProvider;

  // Provider arguments come in the order preference, service, servicecat, servicesubcat, matching
  // the fields, and create passes them on in that same order.
  public CreateNewsPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<MyCommunityService> serviceProvider,
      Provider<GetTopicsCategory> servicecatProvider,
      Provider<GetSubCategoryService> servicesubcatProvider) {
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
  }

  public static MembersInjector<CreateNewsPresenter> create(Provider<PreferenceManager> preferenceProvider,
      Provider<MyCommunityService> serviceProvider,
      Provider<GetTopicsCategory> servicecatProvider,
      Provider<GetSubCategoryService> servicesubcatProvider) {
    return new CreateNewsPresenter_MembersInjector(preferenceProvider, serviceProvider, servicecatProvider, servicesubcatProvider);
  }

  @Override
  public void injectMembers(CreateNewsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in a fixed order, service first; if a provider throws, the fields after it
    // keep their earlier values.
    instance.service = serviceProvider.get();
    instance.preference = preferenceProvider.get();
    instance.servicecat = servicecatProvider.get();
    instance.servicesubcat = servicesubcatProvider.get();
  }

  public static void injectService(CreateNewsPresenter instance,
      Provider<MyCommunityService> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectPreference(CreateNewsPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }

  public static void injectServicecat(CreateNewsPresenter instance,
      Provider<GetTopicsCategory> servicecatProvider) {
    instance.servicecat = servicecatProvider.get();
  }

  public static void injectServicesubcat(CreateNewsPresenter instance,
      Provider<GetSubCategoryService> servicesubcatProvider) {
    instance.servicesubcat = servicesubcatProvider.get();
  }
}
