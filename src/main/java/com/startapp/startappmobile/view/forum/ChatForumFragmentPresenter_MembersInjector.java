/*
 * Sets the preference and myCommunityService fields on a ChatForumFragmentPresenter that already
 * exists, taking one value from each of two Providers held since construction. A caller builds the
 * injector with create or the constructor, and then calls injectMembers once per presenter. The
 * two static inject methods each set a single field from a Provider passed in at call time, and
 * they use no injector state.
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
public final class ChatForumFragmentPresenter_MembersInjector implements MembersInjector<ChatForumFragmentPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<MyCommunityService> myCommunityServiceProvider;

  public ChatForumFragmentPresenter_MembersInjector(
      Provider<PreferenceManager> preferenceProvider,
      Provider<MyCommunityService> myCommunityServiceProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and fails with a NullPointerException at its first get call inside
    // injectMembers.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert myCommunityServiceProvider != null;
    this.myCommunityServiceProvider = myCommunityServiceProvider;
  }

  public static MembersInjector<ChatForumFragmentPresenter> create(
      Provider<PreferenceManager> preferenceProvider,
      Provider<MyCommunityService> myCommunityServiceProvider) {
    return new ChatForumFragmentPresenter_MembersInjector(preferenceProvider, myCommunityServiceProvider);
  }

  @Override
  public void injectMembers(ChatForumFragmentPresenter instance) {
    // A null target is rejected before any provider is asked for a value, so a null instance never
    // triggers a get call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so two presenters injected by one injector get whatever each
    // call returns, which may or may not be the same object.
    instance.preference = preferenceProvider.get();
    instance.myCommunityService = myCommunityServiceProvider.get();
  }

  public static void injectPreference(ChatForumFragmentPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    // This method does not check for null, so a null instance throws a NullPointerException only
    // after get has already run.
    instance.preference = preferenceProvider.get();
  }

  public static void injectMyCommunityService(ChatForumFragmentPresenter instance,
      Provider<MyCommunityService> myCommunityServiceProvider) {
    instance.myCommunityService = myCommunityServiceProvider.get();
  }
}
