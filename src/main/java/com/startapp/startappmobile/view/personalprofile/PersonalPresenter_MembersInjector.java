/*
 * Supplies a PersonalPresenter with five dependencies: a PreferenceManager plus HomeService,
 * UploadService, GetTopicsCategory and GetSubCategoryService objects. The constructor, reached
 * through create, stores one provider per field. injectMembers calls get() on every provider and
 * writes the results straight into the presenter, and each static inject method fills one field
 * from a provider passed per call. The presenter's fields are assigned directly, so they must stay
 * visible to this package.
 */
package com.startapp.startappmobile.view.personalprofile;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.GetSubCategoryService;
import com.startapp.startappmobile.services.GetTopicsCategory;
import com.startapp.startappmobile.services.HomeService;
import com.startapp.startappmobile.services.UploadService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalPresenter_MembersInjector implements MembersInjector<PersonalPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<HomeService> serviceProvider;

  private final Provider<UploadService> serviceuploadProvider;

  private final Provider<GetTopicsCategory> servicecatProvider;

  private final Provider<GetSubCategoryService> servicesubcatProvider;

  // Each parameter has its own provider type, so a wrong argument order fails to compile instead
  // of filling the wrong field.
  public PersonalPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<HomeService> serviceProvider,
      Provider<UploadService> serviceuploadProvider,
      Provider<GetTopicsCategory> servicecatProvider,
      Provider<GetSubCategoryService> servicesubcatProvider) {
    // These asserts run only with assertions enabled, so in a normal run a null provider is kept
    // and fails at its first get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert serviceuploadProvider != null;
    this.serviceuploadProvider = serviceuploadProvider;
    assert servicecatProvider != null;
    this.servicecatProvider = servicecatProvider;
    assert servicesubcatProvider != null;
    this.servicesubcatProvider = servicesubcatProvider;
  }

  public static MembersInjector<PersonalPresenter> create(Provider<PreferenceManager> preferenceProvider,
      Provider<HomeService> serviceProvider,
      Provider<UploadService> serviceuploadProvider,
      Provider<GetTopicsCategory> servicecatProvider,
      Provider<GetSubCategoryService> servicesubcatProvider) {
    return new PersonalPresenter_MembersInjector(preferenceProvider, serviceProvider, serviceuploadProvider, servicecatProvider, servicesubcatProvider);
  }

  @Override
  public void injectMembers(PersonalPresenter instance) {
    // A null presenter is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
    instance.preference = preferenceProvider.get();
    instance.servicecat = servicecatProvider.get();
    instance.servicesubcat = servicesubcatProvider.get();
    // serviceupload is set last although its provider is the third constructor argument; if an
    // earlier get() throws, serviceupload stays unset.
    instance.serviceupload = serviceuploadProvider.get();
  }

  public static void injectService(PersonalPresenter instance,
      Provider<HomeService> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectPreference(PersonalPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }

  public static void injectServicecat(PersonalPresenter instance,
      Provider<GetTopicsCategory> servicecatProvider) {
    instance.servicecat = servicecatProvider.get();
  }

  public static void injectServicesubcat(PersonalPresenter instance,
      Provider<GetSubCategoryService> servicesubcatProvider) {
    instance.servicesubcat = servicesubcatProvider.get();
  }

  public static void injectServiceupload(PersonalPresenter instance,
      Provider<UploadService> serviceuploadProvider) {
    instance.serviceupload = serviceuploadProvider.get();
  }
}
