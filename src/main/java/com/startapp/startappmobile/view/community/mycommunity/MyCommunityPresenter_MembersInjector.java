/*
 * Gives a MyCommunityPresenter its MyCommunityService and PreferenceManager from two Providers
 * captured at construction; injectMembers sets both, and each static helper sets one.
 */
package com.startapp.startappmobile.view.community.mycommunity;

import com.startapp.startappmobile.data.PreferenceManager;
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
public final class MyCommunityPresenter_MembersInjector implements MembersInjector<MyCommunityPresenter> {
  private final Provider<MyCommunityService> communityServiceProvider;

  private final Provider<PreferenceManager> preferenceProvider;

  public MyCommunityPresenter_MembersInjector(Provider<MyCommunityService> communityServiceProvider,
      Provider<PreferenceManager> preferenceProvider) {
    // These asserts guard only when Java assertions are enabled.
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<MyCommunityPresenter> create(Provider<MyCommunityService> communityServiceProvider,
      Provider<PreferenceManager> preferenceProvider) {
    return new MyCommunityPresenter_MembersInjector(communityServiceProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(MyCommunityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // communityService is set before preference, so if its provider throws, preference is left
    // untouched.
    instance.communityService = communityServiceProvider.get();
    instance.preference = preferenceProvider.get();
  }

  public static void injectCommunityService(MyCommunityPresenter instance,
      Provider<MyCommunityService> communityServiceProvider) {
    // There is no null check on instance here; the provider's get() runs before a null instance
    // causes NullPointerException.
    instance.communityService = communityServiceProvider.get();
  }

  public static void injectPreference(MyCommunityPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
