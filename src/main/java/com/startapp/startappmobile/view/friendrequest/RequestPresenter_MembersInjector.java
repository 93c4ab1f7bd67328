/*
 * Fills four fields of a RequestPresenter from Providers: preference, servicefriens, serviceacc
 * and serviceignore. The constructor, or create which forwards to it, captures the providers in
 * the same positional order as the parameters, so swapping two arguments of the same type would
 * compile but wire the wrong value. injectMembers pulls one value from each provider in field
 * order. The four static helpers each set one field from a Provider passed in.
 */
package com.startapp.startappmobile.view.friendrequest;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.AcceptRequestService;
import com.startapp.startappmobile.services.GetRequestsService;
import com.startapp.startappmobile.services.IgnoreRequestService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestPresenter_MembersInjector implements MembersInjector<RequestPresenter> {
  // Each provider field is final and set once in the constructor; injectMembers only reads them.
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<GetRequestsService> servicefriensProvider;

  private final Provider<AcceptRequestService> serviceaccProvider;

  private final Provider<IgnoreRequestService> serviceignoreProvider;

  public RequestPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<GetRequestsService> servicefriensProvider,
      Provider<AcceptRequestService> serviceaccProvider,
      Provider<IgnoreRequestService> serviceignoreProvider) {
    // Assertions guard against null providers only when enabled; otherwise the null is stored and
    // fails at get.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert servicefriensProvider != null;
    this.servicefriensProvider = servicefriensProvider;
    assert serviceaccProvider != null;
    this.serviceaccProvider = serviceaccProvider;
    assert serviceignoreProvider != null;
    this.serviceignoreProvider = serviceignoreProvider;
  }

  public static MembersInjector<RequestPresenter> create(
      Provider<PreferenceManager> preferenceProvider,
      Provider<GetRequestsService> servicefriensProvider,
      Provider<AcceptRequestService> serviceaccProvider,
      Provider<IgnoreRequestService> serviceignoreProvider) {
    // Arguments pass through in the same order the constructor expects; create adds no checks of
    // its own.
    return new RequestPresenter_MembersInjector(preferenceProvider, servicefriensProvider, serviceaccProvider, serviceignoreProvider);
  }

  @Override
  public void injectMembers(RequestPresenter instance) {
    // The null check comes before any get call, so a null presenter never causes any provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another; if a later get throws, the earlier fields stay set
    // and the later ones keep their old values.
    instance.preference = preferenceProvider.get();
    instance.servicefriens = servicefriensProvider.get();
    instance.serviceacc = serviceaccProvider.get();
    instance.serviceignore = serviceignoreProvider.get();
  }

  public static void injectPreference(RequestPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }

  // Like the other static helpers, this one dereferences instance without checking it, and it
  // calls get once.
  public static void injectServicefriens(RequestPresenter instance,
      Provider<GetRequestsService> servicefriensProvider) {
    instance.servicefriens = servicefriensProvider.get();
  }

  public static void injectServiceacc(RequestPresenter instance,
      Provider<AcceptRequestService> serviceaccProvider) {
    instance.serviceacc = serviceaccProvider.get();
  }

  public static void injectServiceignore(RequestPresenter instance,
      Provider<IgnoreRequestService> serviceignoreProvider) {
    instance.serviceignore = serviceignoreProvider.get();
  }
}
