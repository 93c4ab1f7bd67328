/*
 * Sets the single preference field on a ForumChatListAdapter.ChattingViewHolder from one Provider
 * held since construction. injectMembers does this for a stored provider, and injectPreference
 * does the same from a provider given per call.
 */
package com.startapp.startappmobile.view.forum;

import com.startapp.startappmobile.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForumChatListAdapter_ChattingViewHolder_MembersInjector implements MembersInjector<ForumChatListAdapter.ChattingViewHolder> {
  private final Provider<PreferenceManager> preferenceProvider;

  public ForumChatListAdapter_ChattingViewHolder_MembersInjector(
      Provider<PreferenceManager> preferenceProvider) {
    // The assert is enforced only when assertions are enabled at runtime.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<ForumChatListAdapter.ChattingViewHolder> create(
      Provider<PreferenceManager> preferenceProvider) {
    return new ForumChatListAdapter_ChattingViewHolder_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(ForumChatListAdapter.ChattingViewHolder instance) {
    // Null targets fail here with a message, before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preference = preferenceProvider.get();
  }

  public static void injectPreference(ForumChatListAdapter.ChattingViewHolder instance,
      Provider<PreferenceManager> preferenceProvider) {
    // Each call runs get once; the view holder receives whatever that call returns.
    instance.preference = preferenceProvider.get();
  }
}
