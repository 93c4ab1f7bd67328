/*
 * Fills the preference and service fields of an existing DisplayEventsPresenter, using a
 * PreferenceManager provider and a MyCommunityService provider kept since construction.
 * injectMembers takes one value from each per call and assigns preference before service. The two
 * static helpers each assign one field from a provider the caller gives.
 */
package com.startapp.startappmobile.view.event;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.MyCommunityService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisplayEventsPresenter_MembersInjector implements MembersInjector<DisplayEventsPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<MyCommunityService> serviceProvider;

  public DisplayEventsPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<MyCommunityService> serviceProvider) {
    // This is checked only when assertions are enabled; otherwise a null provider surfaces at the
    // first get().
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<DisplayEventsPresenter> create(Provider<PreferenceManager> preferenceProvider,
      Provider<MyCommunityService> serviceProvider) {
    return new DisplayEventsPresenter_MembersInjector(preferenceProvider, serviceProvider);
  }

  @Override
  public void injectMembers(DisplayEventsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preference = preferenceProvider.get();
    instance.service = serviceProvider.get();
  }

  public static void injectPreference(DisplayEventsPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }

  // There is no null check on instance: get() runs first, and then the write to a null instance
  // throws a NullPointerException.
  public static void injectService(DisplayEventsPresenter instance,
      Provider<MyCommunityService> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
