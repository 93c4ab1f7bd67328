/*
 * Sets the single preference field of a CreateNewsActivity from a provider, either through an
 * injector made by create and its injectMembers, or directly through the static injectPreference.
 */
package com.startapp.startappmobile.view.news;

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
public final class CreateNewsActivity_MembersInjector implements MembersInjector<CreateNewsActivity> {
  private final Provider<PreferenceManager> preferenceProvider;

  public CreateNewsActivity_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<CreateNewsActivity> create(Provider<PreferenceManager> preferenceProvider) {
    return new CreateNewsActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(CreateNewsActivity instance) {
    // Checked first so that a null activity fails with a clear message instead of at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked at injection time, so the activity gets whatever value it returns at
    // that moment.
    instance.preference = preferenceProvider.get();
  }

  public static void injectPreference(CreateNewsActivity instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
