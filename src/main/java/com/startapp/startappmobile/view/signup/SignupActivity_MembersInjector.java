/*
 * Injects the registration, email-check and phone-check services into a SignupActivity. A
 * component creates the injector with three providers and then calls injectMembers per activity,
 * which calls get() on each provider once. The static methods assign a single field from a
 * provider passed in, with no null check on the instance.
 */
package com.startapp.startappmobile.view.signup;

import com.pellanex.startapp.services.CheckEmail;
import com.pellanex.startapp.services.CheckTelepon;
import com.pellanex.startapp.services.RegisterUserService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<RegisterUserService> serviceProvider;

  private final Provider<CheckEmail> serviceemailProvider;

  private final Provider<CheckTelepon> servicephoneProvider;

  public SignupActivity_MembersInjector(Provider<RegisterUserService> serviceProvider,
      Provider<CheckEmail> serviceemailProvider,
      Provider<CheckTelepon> servicephoneProvider) {
    // The asserts are active only with assertions enabled; otherwise a null provider surfaces
    // later as a NullPointerException at get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert serviceemailProvider != null;
    this.serviceemailProvider = serviceemailProvider;
    assert servicephoneProvider != null;
    this.servicephoneProvider = servicephoneProvider;
  }

  public static MembersInjector<SignupActivity> create(Provider<RegisterUserService> serviceProvider,
      Provider<CheckEmail> serviceemailProvider,
      Provider<CheckTelepon> servicephoneProvider) {
    return new SignupActivity_MembersInjector(serviceProvider, serviceemailProvider, servicephoneProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in field order; if a provider throws part-way, the earlier fields stay set.
    instance.service = serviceProvider.get();
    instance.serviceemail = serviceemailProvider.get();
    instance.servicephone = servicephoneProvider.get();
  }

  public static void injectService(SignupActivity instance,
      Provider<RegisterUserService> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectServiceemail(SignupActivity instance,
      Provider<CheckEmail> serviceemailProvider) {
    instance.serviceemail = serviceemailProvider.get();
  }

  public static void injectServicephone(SignupActivity instance,
      Provider<CheckTelepon> servicephoneProvider) {
    instance.servicephone = servicephoneProvider.get();
  }
}
