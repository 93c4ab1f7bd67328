/*
 * Assigns a ListChattingActivity's preference field from a PreferenceManager provider captured by
 * the constructor, or by create, which only forwards to it.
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
public final class ListChattingActivity_MembersInjector implements MembersInjector<ListChattingActivity> {
  private final Provider<PreferenceManager> preferenceProvider;

  public ListChattingActivity_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    // This check applies only when Java assertions are enabled; otherwise a null provider fails at
    // its first get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ListChattingActivity> create(Provider<PreferenceManager> preferenceProvider) {
    return new ListChattingActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(ListChattingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried at every injection, not once at construction.
    instance.preference = preferenceProvider.get();
  }

  public static void injectPreference(ListChattingActivity instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
