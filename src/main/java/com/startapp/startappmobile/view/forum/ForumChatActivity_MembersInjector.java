/*
 * Sets the myCommunityService and preference fields on a ForumChatActivity instance that already
 * exists. It uses two Providers captured at construction; create is only a static shortcut to the
 * constructor. injectMembers is the full pass, and the static inject methods set one field each
 * from a Provider supplied by the caller.
 */
package com.startapp.startappmobile.view.forum;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.MyCommunityService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForumChatActivity_MembersInjector implements MembersInjector<ForumChatActivity> {
  private final Provider<MyCommunityService> myCommunityServiceProvider;

  private final Provider<PreferenceManager> preferenceProvider;

  public ForumChatActivity_MembersInjector(Provider<MyCommunityService> myCommunityServiceProvider,
      Provider<PreferenceManager> preferenceProvider) {
    // These checks apply only under enabled assertions; without them a null provider is kept and
    // surfaces later as a NullPointerException in injectMembers.
    assert myCommunityServiceProvider != null;
    this.myCommunityServiceProvider = myCommunityServiceProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ForumChatActivity> create(
      Provider<MyCommunityService> myCommunityServiceProvider,
      Provider<PreferenceManager> preferenceProvider) {
    return new ForumChatActivity_MembersInjector(myCommunityServiceProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(ForumChatActivity instance) {
    // The check comes before any get call, so no provider work is done for a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order: if the first get throws, preference keeps whatever
    // value it held before.
    instance.myCommunityService = myCommunityServiceProvider.get();
    instance.preference = preferenceProvider.get();
  }

  public static void injectMyCommunityService(ForumChatActivity instance,
      Provider<MyCommunityService> myCommunityServiceProvider) {
    instance.myCommunityService = myCommunityServiceProvider.get();
  }

  // There is no null check here; the caller must pass a non-null activity and provider.
  public static void injectPreference(ForumChatActivity instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
