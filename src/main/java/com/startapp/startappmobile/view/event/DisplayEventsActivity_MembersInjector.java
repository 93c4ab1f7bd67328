/*
 * Sets the preference field of an existing DisplayEventsActivity from a provider. That is either
 * the one stored at construction, used by injectMembers, or one passed to the static
 * injectPreference.
 */
package com.startapp.startappmobile.view.event;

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
public final class DisplayEventsActivity_MembersInjector implements MembersInjector<DisplayEventsActivity> {
  private final Provider<PreferenceManager> preferenceProvider;

  public DisplayEventsActivity_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    // This holds only with assertions enabled; otherwise a null provider fails at the first get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<DisplayEventsActivity> create(Provider<PreferenceManager> preferenceProvider) {
    return new DisplayEventsActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(DisplayEventsActivity instance) {
    // A null target is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preference = preferenceProvider.get();
  }

  public static void injectPreference(DisplayEventsActivity instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
