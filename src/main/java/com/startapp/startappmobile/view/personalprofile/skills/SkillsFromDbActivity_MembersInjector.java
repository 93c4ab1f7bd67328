/*
 * Sets the preference field of a SkillsFromDbActivity from a provider, either through an injector
 * built by create and its injectMembers, or directly through the static injectPreference.
 */
package com.startapp.startappmobile.view.personalprofile.skills;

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
public final class SkillsFromDbActivity_MembersInjector implements MembersInjector<SkillsFromDbActivity> {
  private final Provider<PreferenceManager> preferenceProvider;

  public SkillsFromDbActivity_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    // The assert takes effect only with assertions enabled; otherwise a null provider is stored
    // and fails at its first get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<SkillsFromDbActivity> create(Provider<PreferenceManager> preferenceProvider) {
    return new SkillsFromDbActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(SkillsFromDbActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preference = preferenceProvider.get();
  }

  // Unlike injectMembers, this method does not null-check the instance, so a null activity fails
  // on the field write.
  public static void injectPreference(SkillsFromDbActivity instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
