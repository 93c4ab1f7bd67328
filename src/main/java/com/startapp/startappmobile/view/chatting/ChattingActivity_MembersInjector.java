/*
 * Sets the preference field of a ChattingActivity from a stored PreferenceManager provider, either
 * through the MembersInjector interface or through the static injectPreference helper. Each
 * injection calls the provider's get() again, so whether activities share one PreferenceManager
 * depends on how that provider is scoped.
 */
package com.startapp.startappmobile.view.chatting;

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
public final class ChattingActivity_MembersInjector implements MembersInjector<ChattingActivity> {
  private final Provider<PreferenceManager> preferenceProvider;

  public ChattingActivity_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ChattingActivity> create(Provider<PreferenceManager> preferenceProvider) {
    return new ChattingActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(ChattingActivity instance) {
    // Null targets are rejected before the provider is asked, so no PreferenceManager is requested
    // for them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preference = preferenceProvider.get();
  }

  public static void injectPreference(ChattingActivity instance,
      Provider<PreferenceManager> preferenceProvider) {
    // There is no null check here: with a null instance, get() still runs before the assignment
    // throws NullPointerException.
    instance.preference = preferenceProvider.get();
  }
}
