/*
 * Sets the preference field of a HomeActivity from one Provider, either through injectMembers with
 * the provider stored at construction or through the static injectPreference with a provider
 * passed per call.
 */
package com.startapp.startappmobile.view.home;

import com.startapp.startappmobile.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PreferenceManager> preferenceProvider;

  public HomeActivity_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    // This check is active only with assertions enabled; a null provider otherwise fails at get
    // during injection.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<PreferenceManager> preferenceProvider) {
    return new HomeActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // This check fails fast on a null activity before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preference = preferenceProvider.get();
  }

  public static void injectPreference(HomeActivity instance,
      Provider<PreferenceManager> preferenceProvider) {
    // There is no null check on instance here; a null activity throws only after get has run.
    instance.preference = preferenceProvider.get();
  }
}
