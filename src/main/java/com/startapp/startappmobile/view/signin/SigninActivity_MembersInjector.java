/*
 * Fills the four service fields of a SigninActivity from the providers it was built with. A
 * component obtains the injector through create or the constructor and then calls injectMembers
 * for each activity instance. Each call asks every provider for a value, so whether instances are
 * shared depends on how the providers are bound. The static inject methods set one field at a time
 * from a provider passed in and do not touch any injector state.
 */
package com.startapp.startappmobile.view.signin;

import com.pellanex.startapp.services.CheckEmail;
import com.pellanex.startapp.services.LoginService;
import com.pellanex.startapp.services.RegisterUserService;
import com.startapp.startappmobile.services.LoginGoogleService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger generated code.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SigninActivity_MembersInjector implements MembersInjector<SigninActivity> {
  private final Provider<LoginService> serviceProvider;

  private final Provider<RegisterUserService> serviceregProvider;

  private final Provider<CheckEmail> serviceemailProvider;

  private final Provider<LoginGoogleService> serviceGoogleProvider;

  public SigninActivity_MembersInjector(Provider<LoginService> serviceProvider,
      Provider<RegisterUserService> serviceregProvider,
      Provider<CheckEmail> serviceemailProvider,
      Provider<LoginGoogleService> serviceGoogleProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails with NullPointerException only at get() inside injectMembers.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert serviceregProvider != null;
    this.serviceregProvider = serviceregProvider;
    assert serviceemailProvider != null;
    this.serviceemailProvider = serviceemailProvider;
    assert serviceGoogleProvider != null;
    this.serviceGoogleProvider = serviceGoogleProvider;
  }

  public static MembersInjector<SigninActivity> create(Provider<LoginService> serviceProvider,
      Provider<RegisterUserService> serviceregProvider,
      Provider<CheckEmail> serviceemailProvider,
      Provider<LoginGoogleService> serviceGoogleProvider) {
    return new SigninActivity_MembersInjector(serviceProvider, serviceregProvider, serviceemailProvider, serviceGoogleProvider);
  }

  @Override
  public void injectMembers(SigninActivity instance) {
    // Failing here, before any provider is asked, means no provider is called for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a provider's get() throws, fields already assigned keep
    // their new values and the later ones keep their old ones.
    instance.service = serviceProvider.get();
    instance.serviceGoogle = serviceGoogleProvider.get();
    instance.serviceemail = serviceemailProvider.get();
    instance.servicereg = serviceregProvider.get();
  }

  // There is no null check on the instance here, so a null instance throws NullPointerException
  // after the provider has already been asked.
  public static void injectService(SigninActivity instance,
      Provider<LoginService> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectServiceGoogle(SigninActivity instance,
      Provider<LoginGoogleService> serviceGoogleProvider) {
    instance.serviceGoogle = serviceGoogleProvider.get();
  }

  public static void injectServiceemail(SigninActivity instance,
      Provider<CheckEmail> serviceemailProvider) {
    instance.serviceemail = serviceemailProvider.get();
  }

  public static void injectServicereg(SigninActivity instance,
      Provider<RegisterUserService> serviceregProvider) {
    instance.servicereg = serviceregProvider.get();
  }
}
