/*
 * Fills the preference field of a ChattingListAdapter.ChattingViewHolder from a held
 * PreferenceManager provider, through either injectMembers or the static injectPreference.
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
public final class ChattingListAdapter_ChattingViewHolder_MembersInjector implements MembersInjector<ChattingListAdapter.ChattingViewHolder> {
  private final Provider<PreferenceManager> preferenceProvider;

  public ChattingListAdapter_ChattingViewHolder_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ChattingListAdapter.ChattingViewHolder> create(Provider<PreferenceManager> preferenceProvider) {
    return new ChattingListAdapter_ChattingViewHolder_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(ChattingListAdapter.ChattingViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each holder passed in triggers its own get() call, and the field must be non-private for
    // this same-package assignment.
    instance.preference = preferenceProvider.get();
  }

  public static void injectPreference(ChattingListAdapter.ChattingViewHolder instance,
      Provider<PreferenceManager> preferenceProvider) {
    // Unlike injectMembers, this does not check for a null holder first; get() runs and the
    // assignment then throws.
    instance.preference = preferenceProvider.get();
  }
}
