/*
 * Sets the preference field of a SigninPresenter from the provider given to create or the
 * constructor. injectMembers refuses a null target. injectPreference does the same assignment from
 * a provider passed in.
 */
package com.startapp.startappmobile.view.signin;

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
public final class SigninPresenter_MembersInjector implements MembersInjector<SigninPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  public SigninPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider) {
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<SigninPresenter> create(Provider<PreferenceManager> preferenceProvider) {
    return new SigninPresenter_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(SigninPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() call happens on every injection, so sharing depends on the provider's binding.
    instance.preference = preferenceProvider.get();
  }

  public static void injectPreference(SigninPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }
}
