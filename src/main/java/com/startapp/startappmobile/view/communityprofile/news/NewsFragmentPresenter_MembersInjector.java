/*
 * Assigns the two dependencies of an existing NewsFragmentPresenter, myCommunityService and
 * preference, straight into its fields. The constructor or create stores the providers once, and
 * injectMembers takes a fresh value from each on every call. The static helpers do the same for
 * one field at a time, with a provider given by the caller.
 */
package com.startapp.startappmobile.view.communityprofile.news;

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
public final class NewsFragmentPresenter_MembersInjector implements MembersInjector<NewsFragmentPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<MyCommunityService> myCommunityServiceProvider;

  public NewsFragmentPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<MyCommunityService> myCommunityServiceProvider) {
    // The null checks hold only when assertions are on; otherwise a null provider surfaces as a
    // NullPointerException on the first injection.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert myCommunityServiceProvider != null;
    this.myCommunityServiceProvider = myCommunityServiceProvider;
  }

  public static MembersInjector<NewsFragmentPresenter> create(Provider<PreferenceManager> preferenceProvider,
      Provider<MyCommunityService> myCommunityServiceProvider) {
    return new NewsFragmentPresenter_MembersInjector(preferenceProvider, myCommunityServiceProvider);
  }

  @Override
  public void injectMembers(NewsFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service is assigned first, so a failing preference provider leaves the service set and
    // preference untouched.
    instance.myCommunityService = myCommunityServiceProvider.get();
    instance.preference = preferenceProvider.get();
  }

  public static void injectMyCommunityService(NewsFragmentPresenter instance,
      Provider<MyCommunityService> myCommunityServiceProvider) {
    instance.myCommunityService = myCommunityServiceProvider.get();
  }

  // Unlike injectMembers, this does not check for a null instance; the write throws after get()
  // has already run.
  public static void injectPreference(NewsFragmentPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
