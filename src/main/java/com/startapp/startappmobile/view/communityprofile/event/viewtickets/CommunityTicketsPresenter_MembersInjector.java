/*
 * Fills the preference and communityService fields of a CommunityTicketsPresenter that already
 * exists, using two providers kept by the constructor or by create. Each injectMembers call asks
 * both providers for a value and assigns preference first. The two static helpers each set one
 * field from a provider the caller passes in.
 */
package com.startapp.startappmobile.view.communityprofile.event.viewtickets;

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
public final class CommunityTicketsPresenter_MembersInjector implements MembersInjector<CommunityTicketsPresenter> {
  private final Provider<MyCommunityService> communityServiceProvider;

  private final Provider<PreferenceManager> preferenceProvider;

  public CommunityTicketsPresenter_MembersInjector(Provider<MyCommunityService> communityServiceProvider,
      Provider<PreferenceManager> preferenceProvider) {
    // The asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at the first injection.
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<CommunityTicketsPresenter> create(Provider<MyCommunityService> communityServiceProvider,
      Provider<PreferenceManager> preferenceProvider) {
    return new CommunityTicketsPresenter_MembersInjector(communityServiceProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(CommunityTicketsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay visible to this package; if the service
    // provider throws, preference has already been set.
    instance.preference = preferenceProvider.get();
    instance.communityService = communityServiceProvider.get();
  }

  public static void injectPreference(CommunityTicketsPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }

  public static void injectCommunityService(CommunityTicketsPresenter instance,
      Provider<MyCommunityService> communityServiceProvider) {
    instance.communityService = communityServiceProvider.get();
  }
}
