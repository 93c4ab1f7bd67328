/*
 * Fills the preference and servicefriens fields of an existing TemanListPresenter. The constructor
 * or create keeps a PreferenceManager provider and a GetFriendsService provider. injectMembers
 * takes one value from each per call, preference first, and the two static helpers each assign a
 * single field from a provider passed in.
 */
package com.startapp.startappmobile.view.daftarteman;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.GetFriendsService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemanListPresenter_MembersInjector implements MembersInjector<TemanListPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<GetFriendsService> servicefriensProvider;

  public TemanListPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<GetFriendsService> servicefriensProvider) {
    // This is enforced only with assertions enabled; otherwise a null provider fails at the first
    // injection.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert servicefriensProvider != null;
    this.servicefriensProvider = servicefriensProvider;
  }

  public static MembersInjector<TemanListPresenter> create(Provider<PreferenceManager> preferenceProvider,
      Provider<GetFriendsService> servicefriensProvider) {
    return new TemanListPresenter_MembersInjector(preferenceProvider, servicefriensProvider);
  }

  @Override
  public void injectMembers(TemanListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preference = preferenceProvider.get();
    // servicefriens is written directly as a field of the presenter, so it must stay reachable
    // from this package.
    instance.servicefriens = servicefriensProvider.get();
  }

  public static void injectPreference(TemanListPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }

  public static void injectServicefriens(TemanListPresenter instance,
      Provider<GetFriendsService> servicefriensProvider) {
    instance.servicefriens = servicefriensProvider.get();
  }
}
