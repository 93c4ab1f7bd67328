/*
 * Supplies a RegisterPresenter with six dependencies, the PreferenceManager and five services,
 * each drawn from its own Provider held since construction. injectMembers fills all six after a
 * null check, while each static injectX helper sets just one field and does no null check.
 * Providers are queried only at injection time, never in the constructor, so building the injector
 * creates no dependency.
 */
package com.startapp.startappmobile.view.community.add;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.GetRegional;
import com.startapp.startappmobile.services.GetSubCategoryService;
import com.startapp.startappmobile.services.GetTopicsCategory;
import com.startapp.startappmobile.services.MyCommunityService;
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
public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<MyCommunityService> communityServiceProvider;

  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<GetTopicsCategory> servicecatProvider;

  private final Provider<UploadService> serviceuploadProvider;

  private final Provider<GetSubCategoryService> servicesubcatProvider;

  private final Provider<GetRegional> serviceregionalProvider;

  public RegisterPresenter_MembersInjector(Provider<MyCommunityService> communityServiceProvider,
      Provider<PreferenceManager> preferenceProvider,
      Provider<GetTopicsCategory> servicecatProvider,
      Provider<UploadService> serviceuploadProvider,
      Provider<GetSubCategoryService> servicesubcatProvider,
      Provider<GetRegional> serviceregionalProvider) {
    // Each assert is active only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at its first get().
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert servicecatProvider != null;
    this.servicecatProvider = servicecatProvider;
    assert serviceuploadProvider != null;
    this.serviceuploadProvider = serviceuploadProvider;
    assert servicesubcatProvider != null;
    this.servicesubcatProvider = servicesubcatProvider;
    assert serviceregionalProvider != null;
    this.serviceregionalProvider = serviceregionalProvider;
  }

  public static MembersInjector<RegisterPresenter> create(Provider<MyCommunityService> communityServiceProvider,
      Provider<PreferenceManager> preferenceProvider,
      Provider<GetTopicsCategory> servicecatProvider,
      Provider<UploadService> serviceuploadProvider,
      Provider<GetSubCategoryService> servicesubcatProvider,
      Provider<GetRegional> serviceregionalProvider) {
    // Each argument has a distinct Provider type, so a swapped pair fails to compile rather than
    // injecting the wrong service.
    return new RegisterPresenter_MembersInjector(communityServiceProvider, preferenceProvider, servicecatProvider, serviceuploadProvider, servicesubcatProvider, serviceregionalProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a different order from the constructor's; if one get() throws, the fields
    // before it are already set and later ones keep their old values.
    instance.preference = preferenceProvider.get();
    instance.servicecat = servicecatProvider.get();
    instance.servicesubcat = servicesubcatProvider.get();
    instance.serviceupload = serviceuploadProvider.get();
    instance.communityService = communityServiceProvider.get();
    // All six fields are written directly, so each must be non-private and visible from this
    // package.
    instance.serviceregional = serviceregionalProvider.get();
  }

  public static void injectPreference(RegisterPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    // The static helpers let one field be set alone, for example replacing only the
    // PreferenceManager; a null instance is not rejected up front, so get() runs first and the
    // assignment then throws NullPointerException.
    instance.preference = preferenceProvider.get();
  }

  public static void injectServicecat(RegisterPresenter instance,
      Provider<GetTopicsCategory> servicecatProvider) {
    instance.servicecat = servicecatProvider.get();
  }

  public static void injectServicesubcat(RegisterPresenter instance,
      Provider<GetSubCategoryService> servicesubcatProvider) {
    instance.servicesubcat = servicesubcatProvider.get();
  }

  public static void injectServiceupload(RegisterPresenter instance,
      Provider<UploadService> serviceuploadProvider) {
    instance.serviceupload = serviceuploadProvider.get();
  }

  public static void injectCommunityService(RegisterPresenter instance,
      Provider<MyCommunityService> communityServiceProvider) {
    instance.communityService = communityServiceProvider.get();
  }

  public static void injectServiceregional(RegisterPresenter instance,
      Provider<GetRegional> serviceregionalProvider) {
    instance.serviceregional = serviceregionalProvider.get();
  }
}
