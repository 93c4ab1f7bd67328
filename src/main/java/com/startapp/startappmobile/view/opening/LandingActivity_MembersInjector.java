/*
 * Sets the service field of a LandingActivity to the UpdateLocationService obtained from a
 * provider, either through an injector built by create or through the static injectService.
 */
package com.startapp.startappmobile.view.opening;

import com.startapp.startappmobile.services.UpdateLocationService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  private final Provider<UpdateLocationService> serviceProvider;

  public LandingActivity_MembersInjector(Provider<UpdateLocationService> serviceProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces as an exception
    // at injection time.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<LandingActivity> create(Provider<UpdateLocationService> serviceProvider) {
    return new LandingActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

  // Unlike injectMembers, this method does not null-check the instance.
  public static void injectService(LandingActivity instance,
      Provider<UpdateLocationService> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
