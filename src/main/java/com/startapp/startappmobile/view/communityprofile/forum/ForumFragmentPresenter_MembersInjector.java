/*
 * Sets the preference field of an existing ForumFragmentPresenter. It does this either through
 * injectMembers, with the provider kept at construction, or through the static injectPreference,
 * with a provider the caller supplies.
 */
package com.startapp.startappmobile.view.communityprofile.forum;

import com.startapp.startappmobile.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForumFragmentPresenter_MembersInjector implements MembersInjector<ForumFragmentPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  public ForumFragmentPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    // This is checked only with assertions enabled; otherwise a null provider fails at the first
    // get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ForumFragmentPresenter> create(Provider<PreferenceManager> preferenceProvider) {
    return new ForumFragmentPresenter_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(ForumFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection; whether it returns the same PreferenceManager each time
    // depends on the provider.
    instance.preference = preferenceProvider.get();
  }

  public static void injectPreference(ForumFragmentPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
