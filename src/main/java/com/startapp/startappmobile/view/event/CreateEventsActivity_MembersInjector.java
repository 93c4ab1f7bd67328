/*
 * Sets the preference field of an existing CreateEventsActivity, either through injectMembers with
 * the stored provider or through the static injectPreference with one the caller passes.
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
public final class CreateEventsActivity_MembersInjector implements MembersInjector<CreateEventsActivity> {
  private final Provider<PreferenceManager> preferenceProvider;

  public CreateEventsActivity_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    // This is checked only when assertions are on; otherwise a null provider fails at the first
    // get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<CreateEventsActivity> create(Provider<PreferenceManager> preferenceProvider) {
    return new CreateEventsActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(CreateEventsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider; whether it is the same object each time
    // depends on the provider.
    instance.preference = preferenceProvider.get();
  }

  public static void injectPreference(CreateEventsActivity instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
