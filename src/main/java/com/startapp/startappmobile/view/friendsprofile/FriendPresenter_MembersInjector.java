/*
 * Fills four fields of a FriendPresenter (preference, service, servicefriens, serviceaddfriend) by
 * calling get on Providers captured at construction. Callers make the injector through create or
 * the constructor, and then call injectMembers for each presenter. Each static helper sets one of
 * those fields from a Provider given at call time, with no null checks. The fields are written one
 * by one, so a failing get leaves the presenter partly filled.
 */
package com.startapp.startappmobile.view.friendsprofile;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.AddFriendService;
import com.startapp.startappmobile.services.GetFriendUserIdService;
import com.startapp.startappmobile.services.GetFriendsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendPresenter_MembersInjector implements MembersInjector<FriendPresenter> {
  private final Provider<PreferenceManager> preferenceProvider;

  // This provider backs the field named service, which holds a GetFriendUserIdService.
  private final Provider<GetFriendUserIdService> serviceProvider;

  private final Provider<GetFriendsService> servicefriensProvider;

  private final Provider<AddFriendService> serviceaddfriendProvider;

  public FriendPresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<GetFriendUserIdService> serviceProvider,
      Provider<GetFriendsService> servicefriensProvider,
      Provider<AddFriendService> serviceaddfriendProvider) {
    // These asserts stop a null provider only when assertions are on; otherwise the failure shows
    // up at the first injection.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert servicefriensProvider != null;
    this.servicefriensProvider = servicefriensProvider;
    assert serviceaddfriendProvider != null;
    this.serviceaddfriendProvider = serviceaddfriendProvider;
  }

  public static MembersInjector<FriendPresenter> create(
      Provider<PreferenceManager> preferenceProvider,
      Provider<GetFriendUserIdService> serviceProvider,
      Provider<GetFriendsService> servicefriensProvider,
      Provider<AddFriendService> serviceaddfriendProvider) {
    return new FriendPresenter_MembersInjector(preferenceProvider, serviceProvider, servicefriensProvider, serviceaddfriendProvider);
  }

  @Override
  public void injectMembers(FriendPresenter instance) {
    // A null presenter is rejected before any of the four providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is preference, service, servicefriens, serviceaddfriend; for example, if the third
    // get throws, the first two fields are already set.
    instance.preference = preferenceProvider.get();
    instance.service = serviceProvider.get();
    instance.servicefriens = servicefriensProvider.get();
    instance.serviceaddfriend = serviceaddfriendProvider.get();
  }

  public static void injectPreference(FriendPresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }

  // This sets only the service field; the other three are left unchanged.
  public static void injectService(FriendPresenter instance,
      Provider<GetFriendUserIdService> serviceProvider) {
    instance.service = serviceProvider.get();
  }

  public static void injectServicefriens(FriendPresenter instance,
      Provider<GetFriendsService> servicefriensProvider) {
    instance.servicefriens = servicefriensProvider.get();
  }

  public static void injectServiceaddfriend(FriendPresenter instance,
      Provider<AddFriendService> serviceaddfriendProvider) {
    instance.serviceaddfriend = serviceaddfriendProvider.get();
  }
}
