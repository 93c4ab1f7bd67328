/*
 * Sets myCommunityService and preference on an existing MembersFragmentPresenter. The constructor
 * or create keeps both providers, and injectMembers asks each of them once per call, assigning the
 * service before the preference. Each static helper assigns one field from a provider the caller
 * passes.
 */
package com.startapp.startappmobile.view.communityprofile.member;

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
public final class MembersFragmentPresenter_MembersInjector implements MembersInjector<MembersFragmentPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<MyCommunityService> myCommunityServiceProvider;

  public MembersFragmentPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<MyCommunityService> myCommunityServiceProvider) {
    // With assertions disabled a null provider is accepted here and only fails when injectMembers
    // calls get() on it.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert myCommunityServiceProvider != null;
    this.myCommunityServiceProvider = myCommunityServiceProvider;
  }

  public static MembersInjector<MembersFragmentPresenter> create(Provider<PreferenceManager> preferenceProvider,
      Provider<MyCommunityService> myCommunityServiceProvider) {
    return new MembersFragmentPresenter_MembersInjector(preferenceProvider, myCommunityServiceProvider);
  }

  @Override
  public void injectMembers(MembersFragmentPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myCommunityService = myCommunityServiceProvider.get();
    instance.preference = preferenceProvider.get();
  }

  public static void injectMyCommunityService(MembersFragmentPresenter instance,
      Provider<MyCommunityService> myCommunityServiceProvider) {
    // There is no null check here: Java evaluates get() first and then throws a
    // NullPointerException on the write to a null instance.
    instance.myCommunityService = myCommunityServiceProvider.get();
  }

  public static void injectPreference(MembersFragmentPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
