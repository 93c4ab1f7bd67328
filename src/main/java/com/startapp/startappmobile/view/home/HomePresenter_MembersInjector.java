/*
 * Fills seven fields of a HomePresenter, one per Provider captured in the constructor: preference,
 * servicesearchbyname, servicefriens, servicegetnearest, servicecommunity, servicesubcat and
 * servicecat. create forwards its seven arguments to the constructor in the same order, and each
 * is stored in the field that matches its position. injectMembers checks the target for null, then
 * calls get on each provider once in that order. The static helpers let a caller set any single
 * field from its own Provider, and they leave the other six untouched.
 */
package com.startapp.startappmobile.view.home;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.services.GetFriendsService;
import com.startapp.startappmobile.services.GetNearestService;
import com.startapp.startappmobile.services.GetSubCategoryService;
import com.startapp.startappmobile.services.GetTopicsCategory;
import com.startapp.startappmobile.services.MyCommunityService;
import com.startapp.startappmobile.services.SearchpeopleByNameService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  // All seven provider fields are final and assigned only in the constructor; injection reads but
  // never replaces them.
  private final Provider<PreferenceManager> preferenceProvider;

  private final Provider<SearchpeopleByNameService> servicesearchbynameProvider;

  private final Provider<GetFriendsService> servicefriensProvider;

  private final Provider<GetNearestService> servicegetnearestProvider;

  private final Provider<MyCommunityService> servicecommunityProvider;

  private final Provider<GetSubCategoryService> servicesubcatProvider;

  private final Provider<GetTopicsCategory> servicecatProvider;

  // Parameters are matched by position, not by type, so the argument order must match the field
  // list.
  public HomePresenter_MembersInjector(Provider<PreferenceManager> preferenceProvider,
      Provider<SearchpeopleByNameService> servicesearchbynameProvider,
      Provider<GetFriendsService> servicefriensProvider,
      Provider<GetNearestService> servicegetnearestProvider,
      Provider<MyCommunityService> servicecommunityProvider,
      Provider<GetSubCategoryService> servicesubcatProvider,
      Provider<GetTopicsCategory> servicecatProvider) {
    // Each assert applies only under enabled assertions; without them any null provider is stored
    // and throws at its get call in injectMembers.
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert servicesearchbynameProvider != null;
    this.servicesearchbynameProvider = servicesearchbynameProvider;
    assert servicefriensProvider != null;
    this.servicefriensProvider = servicefriensProvider;
    assert servicegetnearestProvider != null;
    this.servicegetnearestProvider = servicegetnearestProvider;
    assert servicecommunityProvider != null;
    this.servicecommunityProvider = servicecommunityProvider;
    assert servicesubcatProvider != null;
    this.servicesubcatProvider = servicesubcatProvider;
    assert servicecatProvider != null;
    this.servicecatProvider = servicecatProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<PreferenceManager> preferenceProvider,
      Provider<SearchpeopleByNameService> servicesearchbynameProvider,
      Provider<GetFriendsService> servicefriensProvider,
      Provider<GetNearestService> servicegetnearestProvider,
      Provider<MyCommunityService> servicecommunityProvider,
      Provider<GetSubCategoryService> servicesubcatProvider,
      Provider<GetTopicsCategory> servicecatProvider) {
    // The arguments are forwarded in constructor order; create does no validation beyond what the
    // constructor does.
    return new HomePresenter_MembersInjector(preferenceProvider, servicesearchbynameProvider, servicefriensProvider, servicegetnearestProvider, servicecommunityProvider, servicesubcatProvider, servicecatProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Rejecting null first means none of the seven providers is called for a missing presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment is strictly sequential: if, say, servicegetnearestProvider.get throws, the first
    // three fields are set and the last four keep their previous values.
    instance.preference = preferenceProvider.get();
    instance.servicesearchbyname = servicesearchbynameProvider.get();
    instance.servicefriens = servicefriensProvider.get();
    instance.servicegetnearest = servicegetnearestProvider.get();
    instance.servicecommunity = servicecommunityProvider.get();
    instance.servicesubcat = servicesubcatProvider.get();
    // servicecat is written last, after the other six fields have been assigned.
    instance.servicecat = servicecatProvider.get();
  }

  // Each static helper calls get once and writes one field; none of them checks instance for null.
  public static void injectPreference(HomePresenter instance,
      Provider<PreferenceManager> preferenceProvider) {
    instance.preference = preferenceProvider.get();
  }

  public static void injectServicesearchbyname(HomePresenter instance,
      Provider<SearchpeopleByNameService> servicesearchbynameProvider) {
    instance.servicesearchbyname = servicesearchbynameProvider.get();
  }

  public static void injectServicefriens(HomePresenter instance,
      Provider<GetFriendsService> servicefriensProvider) {
    instance.servicefriens = servicefriensProvider.get();
  }

  public static void injectServicegetnearest(HomePresenter instance,
      Provider<GetNearestService> servicegetnearestProvider) {
    instance.servicegetnearest = servicegetnearestProvider.get();
  }

  public static void injectServicecommunity(HomePresenter instance,
      Provider<MyCommunityService> servicecommunityProvider) {
    instance.servicecommunity = servicecommunityProvider.get();
  }

  // This writes servicesubcat only; servicecat is set separately through injectServicecat.
  public static void injectServicesubcat(HomePresenter instance,
      Provider<GetSubCategoryService> servicesubcatProvider) {
    instance.servicesubcat = servicesubcatProvider.get();
  }

  public static void injectServicecat(HomePresenter instance,
      Provider<GetTopicsCategory> servicecatProvider) {
    instance.servicecat = servicecatProvider.get();
  }
}
