/*
 * Sets the preference field of an InterestActivity from a provider, either through an injector
 * built by create and its injectMembers, or directly through the static injectPreference.
 */
package com.startapp.startappmobile.view.personalprofile;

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
public final class InterestActivity_MembersInjector implements MembersInjector<InterestActivity> {
  private final Provider<PreferenceManager> preferenceProvider;

  public InterestActivity_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is kept and fails at
    // its first get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<InterestActivity> create(Provider<PreferenceManager> preferenceProvider) {
    return new InterestActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(InterestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preference = preferenceProvider.get();
  }

  // There is no null check on the instance here, so a null activity fails on the field write.
  public static void injectPreference(InterestActivity instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
