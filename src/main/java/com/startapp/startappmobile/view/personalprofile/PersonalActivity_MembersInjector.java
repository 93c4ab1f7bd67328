/*
 * Sets the preference field of a PersonalActivity from a provider, either through an injector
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
public final class PersonalActivity_MembersInjector implements MembersInjector<PersonalActivity> {
  private final Provider<PreferenceManager> preferenceProvider;

  public PersonalActivity_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails when
    // injection calls get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<PersonalActivity> create(Provider<PreferenceManager> preferenceProvider) {
    return new PersonalActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preference = preferenceProvider.get();
  }

  // No null check on the instance here, unlike injectMembers, so a null activity fails on the
  // field write.
  public static void injectPreference(PersonalActivity instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
