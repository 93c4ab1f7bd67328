/*
 * Builds and holds the application's object graph: a builder collects four module objects, the
 * constructor wires a provider for each dependency and a members injector for each screen or
 * presenter, and the inject overloads pass an existing object to its injector. Data flows one way:
 * a Context from AppModule feeds an OkHttp Cache and the PreferenceManager, the Cache and a
 * ConnectionPool feed one Api, and every service provider is built from that Api. Every provider
 * is wrapped by DoubleCheck, so within one component each dependency is created lazily on first
 * request and then shared by every object injected later. Build the component once, then call
 * inject on each object after it has been constructed.
 */
package com.startapp.startappmobile.deps.component;

import android.content.Context;

import com.pellanex.startapp.services.CheckEmail;
import com.pellanex.startapp.services.CheckTelepon;
import com.pellanex.startapp.services.LoginService;
import com.pellanex.startapp.services.RegisterUserService;
import com.startapp.startappmobile.data.Api;
import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.deps.module.AppModule;
import com.startapp.startappmobile.deps.module.AppModule_ProvideContextFactory;
import com.startapp.startappmobile.deps.module.DataModule;
import com.startapp.startappmobile.deps.module.DataModule_ProvidesPreferenceManagerFactory;
import com.startapp.startappmobile.deps.module.NetworkModule;
import com.startapp.startappmobile.deps.module.NetworkModule_ProvidesApiFactory;
import com.startapp.startappmobile.deps.module.NetworkModule_ProvidesCacheFactory;
import com.startapp.startappmobile.deps.module.NetworkModule_ProvidesConnectionPoolFactory;
import com.startapp.startappmobile.deps.module.ServiceModule;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideAcceptRequestServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideAddFriendServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideAddInterestServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideGetFriendUserIdServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideGetFriendsServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideGetNearestServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideGetRegionalFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideGetRequestServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideGetSkillFromDBFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideGetSubCategoryServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideGetTopicsCategoryFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideHomeServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideIgnoreRequestServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideLoginGoogleServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideMyCommunityServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideSearchpeopleByNameServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideUpdateLocationerviceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvideUploadServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvidesCheckEmailFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvidesCheckTeleponFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvidesLoginServiceFactory;
import com.startapp.startappmobile.deps.module.ServiceModule_ProvidesRegisterUserServiceFactory;
import com.startapp.startappmobile.services.AcceptRequestService;
import com.startapp.startappmobile.services.AddFriendService;
import com.startapp.startappmobile.services.AddInterestService;
import com.startapp.startappmobile.services.GetFriendUserIdService;
import com.startapp.startappmobile.services.GetFriendsService;
import com.startapp.startappmobile.services.GetNearestService;
import com.startapp.startappmobile.services.GetRegional;
import com.startapp.startappmobile.services.GetRequestsService;
import com.startapp.startappmobile.services.GetSkillFromDB;
import com.startapp.startappmobile.services.GetSubCategoryService;
import com.startapp.startappmobile.services.GetTopicsCategory;
import com.startapp.startappmobile.services.HomeService;
import com.startapp.startappmobile.services.IgnoreRequestService;
import com.startapp.startappmobile.services.LoginGoogleService;
import com.startapp.startappmobile.services.MyCommunityService;
import com.startapp.startappmobile.services.SearchpeopleByNameService;
import com.startapp.startappmobile.services.UpdateLocationService;
import com.startapp.startappmobile.services.UploadService;
import com.startapp.startappmobile.view.chatting.ChattingActivity;
import com.startapp.startappmobile.view.chatting.ChattingActivity_MembersInjector;
import com.startapp.startappmobile.view.chatting.ChattingListAdapter;
import com.startapp.startappmobile.view.chatting.ChattingListAdapter_ChattingViewHolder_MembersInjector;
import com.startapp.startappmobile.view.chatting.ListChattingActivity;
import com.startapp.startappmobile.view.chatting.ListChattingActivity_MembersInjector;
import com.startapp.startappmobile.view.community.add.RegisterPresenter;
import com.startapp.startappmobile.view.community.add.RegisterPresenter_MembersInjector;
import com.startapp.startappmobile.view.community.mycommunity.MyCommunityPresenter;
import com.startapp.startappmobile.view.community.mycommunity.MyCommunityPresenter_MembersInjector;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity;
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity_MembersInjector;
import com.startapp.startappmobile.view.communityprofile.event.EventsFragmentActivity;
import com.startapp.startappmobile.view.communityprofile.event.EventsFragmentPresenter;
import com.startapp.startappmobile.view.communityprofile.event.EventsFragmentPresenter_MembersInjector;
import com.startapp.startappmobile.view.communityprofile.event.viewtickets.CommunityTicketsPresenter;
import com.startapp.startappmobile.view.communityprofile.event.viewtickets.CommunityTicketsPresenter_MembersInjector;
import com.startapp.startappmobile.view.communityprofile.forum.ForumFragmentActivity;
import com.startapp.startappmobile.view.communityprofile.forum.ForumFragmentPresenter;
import com.startapp.startappmobile.view.communityprofile.forum.ForumFragmentPresenter_MembersInjector;
import com.startapp.startappmobile.view.communityprofile.member.MembersFragmentActivity;
import com.startapp.startappmobile.view.communityprofile.member.MembersFragmentPresenter;
import com.startapp.startappmobile.view.communityprofile.member.MembersFragmentPresenter_MembersInjector;
import com.startapp.startappmobile.view.communityprofile.news.NewsFragmentActivity;
import com.startapp.startappmobile.view.communityprofile.news.NewsFragmentPresenter;
import com.startapp.startappmobile.view.communityprofile.news.NewsFragmentPresenter_MembersInjector;
import com.startapp.startappmobile.view.communityprofile.scanner.ScannerPresenter;
import com.startapp.startappmobile.view.communityprofile.scanner.ScannerPresenter_MembersInjector;
import com.startapp.startappmobile.view.daftarteman.FriendlistActivity;
import com.startapp.startappmobile.view.daftarteman.TemanListPresenter;
import com.startapp.startappmobile.view.daftarteman.TemanListPresenter_MembersInjector;
import com.startapp.startappmobile.view.event.CreateEventsActivity;
import com.startapp.startappmobile.view.event.CreateEventsActivity_MembersInjector;
import com.startapp.startappmobile.view.event.CreateEventsPresenter;
import com.startapp.startappmobile.view.event.CreateEventsPresenter_MembersInjector;
import com.startapp.startappmobile.view.event.DisplayEventsActivity;
import com.startapp.startappmobile.view.event.DisplayEventsActivity_MembersInjector;
import com.startapp.startappmobile.view.event.DisplayEventsPresenter;
import com.startapp.startappmobile.view.event.DisplayEventsPresenter_MembersInjector;
import com.startapp.startappmobile.view.forum.ChatForumFragmentPresenter;
import com.startapp.startappmobile.view.forum.ChatForumFragmentPresenter_MembersInjector;
import com.startapp.startappmobile.view.forum.ForumChatActivity;
import com.startapp.startappmobile.view.forum.ForumChatActivity_MembersInjector;
import com.startapp.startappmobile.view.forum.ForumChatListAdapter;
import com.startapp.startappmobile.view.friendrequest.RequestActivity;
import com.startapp.startappmobile.view.friendrequest.RequestPresenter;
import com.startapp.startappmobile.view.friendrequest.RequestPresenter_MembersInjector;
import com.startapp.startappmobile.view.friendsprofile.FriendActivity;
import com.startapp.startappmobile.view.friendsprofile.FriendPresenter;
import com.startapp.startappmobile.view.friendsprofile.FriendPresenter_MembersInjector;
import com.startapp.startappmobile.view.home.HomeActivity;
import com.startapp.startappmobile.view.home.HomeActivity_MembersInjector;
import com.startapp.startappmobile.view.home.HomePresenter;
import com.startapp.startappmobile.view.home.HomePresenter_MembersInjector;
import com.startapp.startappmobile.view.membership.MembershipPresenter;
import com.startapp.startappmobile.view.membership.MembershipPresenter_MembersInjector;
import com.startapp.startappmobile.view.mytickets.MyTicketsPresenter;
import com.startapp.startappmobile.view.mytickets.MyTicketsPresenter_MembersInjector;
import com.startapp.startappmobile.view.news.CreateNewsActivity;
import com.startapp.startappmobile.view.news.CreateNewsActivity_MembersInjector;
import com.startapp.startappmobile.view.news.CreateNewsPresenter;
import com.startapp.startappmobile.view.news.CreateNewsPresenter_MembersInjector;
import com.startapp.startappmobile.view.opening.LandingActivity;
import com.startapp.startappmobile.view.opening.LandingActivity_MembersInjector;
import com.startapp.startappmobile.view.personalprofile.InterestActivity;
import com.startapp.startappmobile.view.personalprofile.InterestActivity_MembersInjector;
import com.startapp.startappmobile.view.personalprofile.InterestPresenter;
import com.startapp.startappmobile.view.personalprofile.InterestPresenter_MembersInjector;
import com.startapp.startappmobile.view.personalprofile.PersonalActivity;
import com.startapp.startappmobile.view.personalprofile.PersonalActivity_MembersInjector;
import com.startapp.startappmobile.view.personalprofile.PersonalPresenter;
import com.startapp.startappmobile.view.personalprofile.PersonalPresenter_MembersInjector;
import com.startapp.startappmobile.view.personalprofile.skills.SkillsFromDbActivity;
import com.startapp.startappmobile.view.personalprofile.skills.SkillsFromDbActivity_MembersInjector;
import com.startapp.startappmobile.view.personalprofile.skills.SkillsFromDbPresenter;
import com.startapp.startappmobile.view.personalprofile.skills.SkillsFromDbPresenter_MembersInjector;
import com.startapp.startappmobile.view.signin.SigninActivity;
import com.startapp.startappmobile.view.signin.SigninActivity_MembersInjector;
import com.startapp.startappmobile.view.signin.SigninPresenter;
import com.startapp.startappmobile.view.signin.SigninPresenter_MembersInjector;
import com.startapp.startappmobile.view.signup.SignupActivity;
import com.startapp.startappmobile.view.signup.SignupActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.ConnectionPool;

/**
 * Implements ApplicationComponent. All state lives in the provider and injector fields below.
 * initialize sets each of them once and afterwards they are only read, so a component keeps the
 * same graph, and the same cached instances, for its whole lifetime.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Supplies the Context from AppModule. It is the root of two chains: the HTTP cache and the
   * PreferenceManager.
   */
  private Provider<Context> provideContextProvider;

  /**
   * OkHttp Cache built from the context provider. It is consumed only by the Api provider.
   */
  private Provider<Cache> providesCacheProvider;

  /**
   * OkHttp ConnectionPool built from NetworkModule alone, with no dependencies of its own.
   */
  private Provider<ConnectionPool> providesConnectionPoolProvider;

  /**
   * Only one Api exists per component, built from the Cache and the ConnectionPool. Every service
   * provider below is built from this field, so all services talk through the same Api instance.
   */
  private Provider<Api> providesApiProvider;

  /**
   * The login, registration, email-check and phone-check services come from the other services
   * package imported above. They are built the same way as the rest, from ServiceModule plus the
   * shared Api provider.
   */
  private Provider<LoginService> providesLoginServiceProvider;

  private Provider<RegisterUserService> providesRegisterUserServiceProvider;

  private Provider<CheckEmail> providesCheckEmailProvider;

  private Provider<LoginGoogleService> provideLoginGoogleServiceProvider;

  /**
   * Members injectors such as this one are not wrapped in DoubleCheck. Each keeps references to
   * the providers it was created with and, on every inject call, sets values from them into the
   * instance passed in.
   */
  private MembersInjector<SigninActivity> signinActivityMembersInjector;

  /**
   * One PreferenceManager per component, built from DataModule and the Context. Most injectors
   * below receive it, so activities, presenters and the chat view holder all share the same
   * preferences object.
   */
  private Provider<PreferenceManager> providesPreferenceManagerProvider;

  private MembersInjector<SigninPresenter> signinPresenterMembersInjector;

  /**
   * Shared by the injectors of PersonalPresenter, InterestPresenter and SkillsFromDbPresenter.
   */
  private Provider<HomeService> provideHomeServiceProvider;

  private Provider<UploadService> provideUploadServiceProvider;

  /**
   * This provider and the subcategory provider below always appear together. Both reach the
   * Personal, Home, Interest, Register and CreateNews presenters.
   */
  private Provider<GetTopicsCategory> provideGetTopicsCategoryProvider;

  private Provider<GetSubCategoryService> provideGetSubCategoryServiceProvider;

  private MembersInjector<PersonalPresenter> personalPresenterMembersInjector;

  private Provider<CheckTelepon> providesCheckTeleponProvider;

  private MembersInjector<SignupActivity> signupActivityMembersInjector;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private Provider<SearchpeopleByNameService> provideSearchpeopleByNameServiceProvider;

  private Provider<GetFriendsService> provideGetFriendsServiceProvider;

  private Provider<GetNearestService> provideGetNearestServiceProvider;

  /**
   * The most widely shared service. It reaches HomePresenter, the community-profile presenters,
   * the forum, event, ticket and scanner screens, and the membership and registration presenters.
   */
  private Provider<MyCommunityService> provideMyCommunityServiceProvider;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private MembersInjector<PersonalActivity> personalActivityMembersInjector;

  /**
   * Used only by LandingActivity's injector.
   */
  private Provider<UpdateLocationService> provideUpdateLocationerviceProvider;

  private MembersInjector<LandingActivity> landingActivityMembersInjector;

  private Provider<GetFriendUserIdService> provideGetFriendUserIdServiceProvider;

  private Provider<AddFriendService> provideAddFriendServiceProvider;

  private MembersInjector<FriendPresenter> friendPresenterMembersInjector;

  private MembersInjector<InterestActivity> interestActivityMembersInjector;

  private Provider<AddInterestService> provideAddInterestServiceProvider;

  private MembersInjector<InterestPresenter> interestPresenterMembersInjector;

  private MembersInjector<TemanListPresenter> temanListPresenterMembersInjector;

  /**
   * This provider and the accept and ignore providers below are used only by RequestPresenter's
   * injector.
   */
  private Provider<GetRequestsService> provideGetRequestServiceProvider;

  private Provider<AcceptRequestService> provideAcceptRequestServiceProvider;

  private Provider<IgnoreRequestService> provideIgnoreRequestServiceProvider;

  private MembersInjector<RequestPresenter> requestPresenterMembersInjector;

  private MembersInjector<ChattingActivity> chattingActivityMembersInjector;

  /**
   * Injector for the nested view holder class. It receives the PreferenceManager, while the outer
   * adapter's inject overload is a no-op.
   */
  private MembersInjector<ChattingListAdapter.ChattingViewHolder>
      chattingViewHolderMembersInjector;

  private MembersInjector<ListChattingActivity> listChattingActivityMembersInjector;

  private MembersInjector<NewsFragmentPresenter> newsFragmentPresenterMembersInjector;

  private MembersInjector<EventsFragmentPresenter> eventsFragmentPresenterMembersInjector;

  private MembersInjector<ForumFragmentPresenter> forumFragmentPresenterMembersInjector;

  private MembersInjector<MembersFragmentPresenter> membersFragmentPresenterMembersInjector;

  private MembersInjector<ForumChatActivity> forumChatActivityMembersInjector;

  private MembersInjector<MyCommunityPresenter> myCommunityPresenterMembersInjector;

  /**
   * Used only by RegisterPresenter's injector.
   */
  private Provider<GetRegional> provideGetRegionalProvider;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private MembersInjector<MembershipPresenter> membershipPresenterMembersInjector;

  private MembersInjector<CommunityScrollingActivity> communityScrollingActivityMembersInjector;

  private MembersInjector<CreateNewsPresenter> createNewsPresenterMembersInjector;

  private MembersInjector<CreateNewsActivity> createNewsActivityMembersInjector;

  private MembersInjector<CreateEventsPresenter> createEventsPresenterMembersInjector;

  private MembersInjector<CreateEventsActivity> createEventsActivityMembersInjector;

  private MembersInjector<ChatForumFragmentPresenter> chatForumFragmentPresenterMembersInjector;

  private MembersInjector<DisplayEventsPresenter> displayEventsPresenterMembersInjector;

  private MembersInjector<DisplayEventsActivity> displayEventsActivityMembersInjector;

  private MembersInjector<MyTicketsPresenter> myTicketsPresenterMembersInjector;

  private MembersInjector<CommunityTicketsPresenter> communityTicketsPresenterMembersInjector;

  private MembersInjector<ScannerPresenter> scannerPresenterMembersInjector;

  /**
   * Used only by SkillsFromDbPresenter's injector.
   */
  private Provider<GetSkillFromDB> provideGetSkillFromDBProvider;

  private MembersInjector<SkillsFromDbPresenter> skillsFromDbPresenterMembersInjector;

  private MembersInjector<SkillsFromDbActivity> skillsFromDbActivityMembersInjector;

  /**
   * Private, so the only way to create a component is Builder.build. That method guarantees
   * appModule is set and fills in the other three modules before calling here.
   */
  private DaggerApplicationComponent(Builder builder) {
    // The assert runs only when JVM assertions are enabled. Otherwise a null builder surfaces as a
    // NullPointerException at the first builder field read in initialize.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point. Chain the module setters, then call build. Only appModule is required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields passed
   * to it. A field read before its assignment is still null, so moving, say, providesApiProvider
   * below the service providers would hand null to every service factory. Unchecked warnings are
   * suppressed for the generic provider wrapping.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider wraps a factory so that the first get() calls the module method under a
    // lock and stores the result. Later get() calls return that stored object. Every provider
    // assigned in this method uses this wrapping.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // The Cache factory is given the context provider rather than a Context value. The Context is
    // therefore not fetched until the Cache is first requested.
    this.providesCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesCacheFactory.create(
                builder.networkModule, provideContextProvider));

    this.providesConnectionPoolProvider =
        DoubleCheck.provider(NetworkModule_ProvidesConnectionPoolFactory.create(builder.networkModule));

    // Worked chain: the first get() on this provider fetches the Cache, which in turn fetches the
    // Context. It then fetches the ConnectionPool and calls the NetworkModule method with both. A
    // second get() returns the stored Api without touching the Cache or the pool again.
    this.providesApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesApiFactory.create(
                builder.networkModule, providesCacheProvider, providesConnectionPoolProvider));

    // Every service provider from here on follows this pattern: the ServiceModule instance plus
    // the shared Api provider, wrapped in DoubleCheck.
    this.providesLoginServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidesLoginServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    this.providesRegisterUserServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidesRegisterUserServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    this.providesCheckEmailProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidesCheckEmailFactory.create(builder.serviceModule, providesApiProvider));

    this.provideLoginGoogleServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLoginGoogleServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    // SigninActivity's injector receives four services but no PreferenceManager. Its presenter
    // receives only the PreferenceManager.
    this.signinActivityMembersInjector =
        SigninActivity_MembersInjector.create(
            providesLoginServiceProvider,
            providesRegisterUserServiceProvider,
            providesCheckEmailProvider,
            provideLoginGoogleServiceProvider);

    // Assigned after the sign-in activity injector, which does not use it. It must still come
    // before signinPresenterMembersInjector and every later injector that takes it.
    this.providesPreferenceManagerProvider =
        DoubleCheck.provider(
            DataModule_ProvidesPreferenceManagerFactory.create(
                builder.dataModule, provideContextProvider));

    // The smallest presenter injector: it receives the preferences provider and nothing else.
    this.signinPresenterMembersInjector =
        SigninPresenter_MembersInjector.create(providesPreferenceManagerProvider);

    this.provideHomeServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideHomeServiceFactory.create(builder.serviceModule, providesApiProvider));

    this.provideUploadServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUploadServiceFactory.create(builder.serviceModule, providesApiProvider));

    this.provideGetTopicsCategoryProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideGetTopicsCategoryFactory.create(
                builder.serviceModule, providesApiProvider));

    this.provideGetSubCategoryServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideGetSubCategoryServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    // All five providers passed here are assigned in the lines just above. The topics and
    // subcategory providers are reused by later injectors, so they must stay ahead of them.
    this.personalPresenterMembersInjector =
        PersonalPresenter_MembersInjector.create(
            providesPreferenceManagerProvider,
            provideHomeServiceProvider,
            provideUploadServiceProvider,
            provideGetTopicsCategoryProvider,
            provideGetSubCategoryServiceProvider);

    this.providesCheckTeleponProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidesCheckTeleponFactory.create(builder.serviceModule, providesApiProvider));

    // Reuses the register and email providers created for sign-in. Sign-up and sign-in therefore
    // receive the same cached service instances, and only the phone check is new here.
    this.signupActivityMembersInjector =
        SignupActivity_MembersInjector.create(
            providesRegisterUserServiceProvider, providesCheckEmailProvider, providesCheckTeleponProvider);

    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(providesPreferenceManagerProvider);

    this.provideSearchpeopleByNameServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSearchpeopleByNameServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    this.provideGetFriendsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideGetFriendsServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    this.provideGetNearestServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideGetNearestServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    this.provideMyCommunityServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMyCommunityServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    // HomePresenter's injector takes seven providers. Four are created just above, and the topics
    // and subcategory providers come from the earlier PersonalPresenter block, so this block has
    // to stay after it.
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(
            providesPreferenceManagerProvider,
            provideSearchpeopleByNameServiceProvider,
            provideGetFriendsServiceProvider,
            provideGetNearestServiceProvider,
            provideMyCommunityServiceProvider,
            provideGetSubCategoryServiceProvider,
            provideGetTopicsCategoryProvider);

    this.personalActivityMembersInjector =
        PersonalActivity_MembersInjector.create(providesPreferenceManagerProvider);

    // Builds the update-location service under the field name as it stands. Its only consumer is
    // the landing injector below.
    this.provideUpdateLocationerviceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUpdateLocationerviceFactory.create(
                builder.serviceModule, providesApiProvider));

    this.landingActivityMembersInjector =
        LandingActivity_MembersInjector.create(provideUpdateLocationerviceProvider);

    this.provideGetFriendUserIdServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideGetFriendUserIdServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    this.provideAddFriendServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAddFriendServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    // FriendPresenter shares the GetFriendsService instance with HomePresenter and
    // TemanListPresenter, because all three receive the same cached provider.
    this.friendPresenterMembersInjector =
        FriendPresenter_MembersInjector.create(
            providesPreferenceManagerProvider,
            provideGetFriendUserIdServiceProvider,
            provideGetFriendsServiceProvider,
            provideAddFriendServiceProvider);

    this.interestActivityMembersInjector =
        InterestActivity_MembersInjector.create(providesPreferenceManagerProvider);

    this.provideAddInterestServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAddInterestServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    // InterestPresenter combines the home, topics and subcategory providers created earlier with
    // the add-interest provider assigned just above.
    this.interestPresenterMembersInjector =
        InterestPresenter_MembersInjector.create(
            providesPreferenceManagerProvider,
            provideHomeServiceProvider,
            provideGetTopicsCategoryProvider,
            provideGetSubCategoryServiceProvider,
            provideAddInterestServiceProvider);

    // TemanListPresenter receives only preferences and the shared friends service.
    this.temanListPresenterMembersInjector =
        TemanListPresenter_MembersInjector.create(
            providesPreferenceManagerProvider, provideGetFriendsServiceProvider);

    this.provideGetRequestServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideGetRequestServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    this.provideAcceptRequestServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAcceptRequestServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    this.provideIgnoreRequestServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideIgnoreRequestServiceFactory.create(
                builder.serviceModule, providesApiProvider));

    // The three request services assigned just above are passed only here. Each follows the usual
    // ServiceModule plus Api pattern.
    this.requestPresenterMembersInjector =
        RequestPresenter_MembersInjector.create(
            providesPreferenceManagerProvider,
            provideGetRequestServiceProvider,
            provideAcceptRequestServiceProvider,
            provideIgnoreRequestServiceProvider);

    this.chattingActivityMembersInjector =
        ChattingActivity_MembersInjector.create(providesPreferenceManagerProvider);

    // The nested view-holder class gets its own injector with the preferences provider, unlike the
    // outer adapter.
    this.chattingViewHolderMembersInjector =
        ChattingListAdapter_ChattingViewHolder_MembersInjector.create(
            providesPreferenceManagerProvider);

    this.listChattingActivityMembersInjector =
        ListChattingActivity_MembersInjector.create(providesPreferenceManagerProvider);

    // From here on, the community screens mostly receive only preferences and MyCommunityService.
    // Argument order differs between injectors, for example ForumChatActivity takes the service
    // first, and each order must match that injector's create signature.
    this.newsFragmentPresenterMembersInjector =
        NewsFragmentPresenter_MembersInjector.create(
            providesPreferenceManagerProvider,
            provideMyCommunityServiceProvider);

    this.eventsFragmentPresenterMembersInjector =
        EventsFragmentPresenter_MembersInjector.create(
            providesPreferenceManagerProvider,
            provideMyCommunityServiceProvider);

    this.forumFragmentPresenterMembersInjector =
        ForumFragmentPresenter_MembersInjector.create(providesPreferenceManagerProvider);

    this.membersFragmentPresenterMembersInjector =
        MembersFragmentPresenter_MembersInjector.create(
            providesPreferenceManagerProvider,
            provideMyCommunityServiceProvider);

    this.forumChatActivityMembersInjector =
        ForumChatActivity_MembersInjector.create(
            provideMyCommunityServiceProvider, providesPreferenceManagerProvider);

    this.myCommunityPresenterMembersInjector =
        MyCommunityPresenter_MembersInjector.create(
            provideMyCommunityServiceProvider, providesPreferenceManagerProvider);

    this.provideGetRegionalProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideGetRegionalFactory.create(builder.serviceModule, providesApiProvider));

    // RegisterPresenter takes the largest mix in the community group, including GetRegional, which
    // is assigned just above and used nowhere else.
    this.registerPresenterMembersInjector =
        RegisterPresenter_MembersInjector.create(
            provideMyCommunityServiceProvider,
            providesPreferenceManagerProvider,
            provideGetTopicsCategoryProvider,
            provideUploadServiceProvider,
            provideGetSubCategoryServiceProvider,
            provideGetRegionalProvider);

    this.membershipPresenterMembersInjector =
        MembershipPresenter_MembersInjector.create(
            provideMyCommunityServiceProvider, providesPreferenceManagerProvider);

    this.communityScrollingActivityMembersInjector =
        CommunityScrollingActivity_MembersInjector.create(
                providesPreferenceManagerProvider, provideMyCommunityServiceProvider);

    // CreateNewsPresenter adds the topics and subcategory providers to the usual preferences and
    // community pair.
    this.createNewsPresenterMembersInjector =
        CreateNewsPresenter_MembersInjector.create(
            providesPreferenceManagerProvider,
                provideMyCommunityServiceProvider,
                provideGetTopicsCategoryProvider,
                provideGetSubCategoryServiceProvider);

    this.createNewsActivityMembersInjector =
        CreateNewsActivity_MembersInjector.create(providesPreferenceManagerProvider);

    this.createEventsPresenterMembersInjector =
        CreateEventsPresenter_MembersInjector.create(
                providesPreferenceManagerProvider,
                provideMyCommunityServiceProvider);

    this.createEventsActivityMembersInjector =
        CreateEventsActivity_MembersInjector.create(providesPreferenceManagerProvider);

    this.chatForumFragmentPresenterMembersInjector =
        ChatForumFragmentPresenter_MembersInjector.create(
                providesPreferenceManagerProvider,
                provideMyCommunityServiceProvider);

    this.displayEventsPresenterMembersInjector =
        DisplayEventsPresenter_MembersInjector.create(
                providesPreferenceManagerProvider,
                provideMyCommunityServiceProvider);

    this.displayEventsActivityMembersInjector =
        DisplayEventsActivity_MembersInjector.create(providesPreferenceManagerProvider);

    // The ticket and scanner presenter injectors all take the community service first and
    // preferences second.
    this.myTicketsPresenterMembersInjector =
        MyTicketsPresenter_MembersInjector.create(
                provideMyCommunityServiceProvider, providesPreferenceManagerProvider);

    this.communityTicketsPresenterMembersInjector =
        CommunityTicketsPresenter_MembersInjector.create(
                provideMyCommunityServiceProvider, providesPreferenceManagerProvider);

    this.scannerPresenterMembersInjector =
        ScannerPresenter_MembersInjector.create(
                provideMyCommunityServiceProvider, providesPreferenceManagerProvider);

    // Defined late because only the skills presenter, created next, uses it. The ordering rule is
    // satisfied as long as this assignment stays above that injector.
    this.provideGetSkillFromDBProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideGetSkillFromDBFactory.create(builder.serviceModule, providesApiProvider));

    this.skillsFromDbPresenterMembersInjector =
        SkillsFromDbPresenter_MembersInjector.create(
            providesPreferenceManagerProvider,
            provideGetSkillFromDBProvider,
            provideHomeServiceProvider);

    // Last assignment. Once initialize returns, every injector and provider field is non-null.
    this.skillsFromDbActivityMembersInjector =
        SkillsFromDbActivity_MembersInjector.create(providesPreferenceManagerProvider);
  }

  /**
   * Each inject overload fills the members of an object that already exists. Call it before the
   * object reads any injected member, since nothing sets them in the meantime. Values come from
   * the providers, so a cached dependency is created on the first inject that needs it and reused
   * afterwards.
   */
  @Override
  public void inject(SigninActivity signinActivity) {
    signinActivityMembersInjector.injectMembers(signinActivity);
  }

  @Override
  public void inject(SigninPresenter signinPresenter) {
    signinPresenterMembersInjector.injectMembers(signinPresenter);
  }

  @Override
  public void inject(PersonalPresenter personalPresenter) {
    personalPresenterMembersInjector.injectMembers(personalPresenter);
  }

  @Override
  public void inject(SignupActivity signupActivity) {
    signupActivityMembersInjector.injectMembers(signupActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(HomePresenter homePresenter) {
    // HomePresenter's first injection may trigger the whole chain: Context, Cache, ConnectionPool
    // and Api, then each service. Later presenters find those objects already stored.
    homePresenterMembersInjector.injectMembers(homePresenter);
  }

  @Override
  public void inject(PersonalActivity personalActivity) {
    personalActivityMembersInjector.injectMembers(personalActivity);
  }

  @Override
  public void inject(LandingActivity landingActivity) {
    landingActivityMembersInjector.injectMembers(landingActivity);
  }

  @Override
  public void inject(FriendPresenter friendPresenter) {
    friendPresenterMembersInjector.injectMembers(friendPresenter);
  }

  @Override
  public void inject(FriendActivity friendActivity) {
    // No-op injector: passing a FriendActivity sets nothing on it.
    MembersInjectors.<FriendActivity>noOp().injectMembers(friendActivity);
  }

  @Override
  public void inject(InterestActivity interestActivity) {
    interestActivityMembersInjector.injectMembers(interestActivity);
  }

  @Override
  public void inject(InterestPresenter interestPresenter) {
    interestPresenterMembersInjector.injectMembers(interestPresenter);
  }

  @Override
  public void inject(FriendlistActivity friendlistActivity) {
    // No-op injector: nothing is set on the FriendlistActivity passed in.
    MembersInjectors.<FriendlistActivity>noOp().injectMembers(friendlistActivity);
  }

  @Override
  public void inject(TemanListPresenter temanListPresenter) {
    temanListPresenterMembersInjector.injectMembers(temanListPresenter);
  }

  @Override
  public void inject(RequestPresenter requestPresenter) {
    requestPresenterMembersInjector.injectMembers(requestPresenter);
  }

  @Override
  public void inject(RequestActivity requestActivity) {
    // No-op injector: RequestActivity receives nothing, while its presenter's overload does
    // inject.
    MembersInjectors.<RequestActivity>noOp().injectMembers(requestActivity);
  }

  @Override
  public void inject(ChattingActivity chattingActivity) {
    chattingActivityMembersInjector.injectMembers(chattingActivity);
  }

  @Override
  public void inject(ChattingListAdapter chattingListAdapter) {
    // No-op for the adapter itself. Its nested view holder has a real injector in the next
    // overload.
    MembersInjectors.<ChattingListAdapter>noOp().injectMembers(chattingListAdapter);
  }

  @Override
  public void inject(ChattingListAdapter.ChattingViewHolder chattingViewHolder) {
    // Sets the PreferenceManager on a single view holder. It must be called once for each holder
    // instance.
    chattingViewHolderMembersInjector.injectMembers(chattingViewHolder);
  }

  @Override
  public void inject(ListChattingActivity listChattingActivity) {
    listChattingActivityMembersInjector.injectMembers(listChattingActivity);
  }

  @Override
  public void inject(NewsFragmentPresenter newsFragmentPresenter) {
    newsFragmentPresenterMembersInjector.injectMembers(newsFragmentPresenter);
  }

  @Override
  public void inject(NewsFragmentActivity newsFragmentActivity) {
    // No-op. Only the news fragment's presenter receives members.
    MembersInjectors.<NewsFragmentActivity>noOp().injectMembers(newsFragmentActivity);
  }

  @Override
  public void inject(EventsFragmentPresenter eventsFragmentPresenter) {
    eventsFragmentPresenterMembersInjector.injectMembers(eventsFragmentPresenter);
  }

  @Override
  public void inject(EventsFragmentActivity eventsFragmentActivity) {
    // No-op. The events presenter overload above does the actual injection.
    MembersInjectors.<EventsFragmentActivity>noOp().injectMembers(eventsFragmentActivity);
  }

  @Override
  public void inject(ForumFragmentPresenter forumFragmentPresenter) {
    forumFragmentPresenterMembersInjector.injectMembers(forumFragmentPresenter);
  }

  @Override
  public void inject(ForumFragmentActivity forumFragmentActivity) {
    // No-op. Only ForumFragmentPresenter receives members.
    MembersInjectors.<ForumFragmentActivity>noOp().injectMembers(forumFragmentActivity);
  }

  @Override
  public void inject(MembersFragmentPresenter membersFragmentPresenter) {
    membersFragmentPresenterMembersInjector.injectMembers(membersFragmentPresenter);
  }

  @Override
  public void inject(MembersFragmentActivity membersFragmentActivity) {
    // No-op. Only the members presenter receives members.
    MembersInjectors.<MembersFragmentActivity>noOp().injectMembers(membersFragmentActivity);
  }

  @Override
  public void inject(ForumChatListAdapter forumChatListAdapter) {
    // No-op injector: nothing is set on the forum chat adapter.
    MembersInjectors.<ForumChatListAdapter>noOp().injectMembers(forumChatListAdapter);
  }

  @Override
  public void inject(ForumChatActivity forumChatActivity) {
    // ForumChatActivity receives both the community service and preferences, unlike the no-op
    // fragment activities.
    forumChatActivityMembersInjector.injectMembers(forumChatActivity);
  }

  @Override
  public void inject(MyCommunityPresenter myCommunityPresenter) {
    myCommunityPresenterMembersInjector.injectMembers(myCommunityPresenter);
  }

  @Override
  public void inject(RegisterPresenter registerPresenter) {
    registerPresenterMembersInjector.injectMembers(registerPresenter);
  }

  @Override
  public void inject(MembershipPresenter membershipPresenter) {
    membershipPresenterMembersInjector.injectMembers(membershipPresenter);
  }

  @Override
  public void inject(CommunityScrollingActivity communityScrollingActivity) {
    communityScrollingActivityMembersInjector.injectMembers(communityScrollingActivity);
  }

  @Override
  public void inject(CreateNewsPresenter createNewsPresenter) {
    createNewsPresenterMembersInjector.injectMembers(createNewsPresenter);
  }

  @Override
  public void inject(CreateNewsActivity createNewsActivity) {
    createNewsActivityMembersInjector.injectMembers(createNewsActivity);
  }

  @Override
  public void inject(CreateEventsPresenter createEventsPresenter) {
    createEventsPresenterMembersInjector.injectMembers(createEventsPresenter);
  }

  @Override
  public void inject(CreateEventsActivity createEventsActivity) {
    createEventsActivityMembersInjector.injectMembers(createEventsActivity);
  }

  @Override
  public void inject(ChatForumFragmentPresenter chatForumFragmentPresenter) {
    chatForumFragmentPresenterMembersInjector.injectMembers(chatForumFragmentPresenter);
  }

  @Override
  public void inject(DisplayEventsPresenter displayEventsPresenter) {
    displayEventsPresenterMembersInjector.injectMembers(displayEventsPresenter);
  }

  @Override
  public void inject(DisplayEventsActivity displayEventsActivity) {
    displayEventsActivityMembersInjector.injectMembers(displayEventsActivity);
  }

  @Override
  public void inject(MyTicketsPresenter myTicketsPresenter) {
    myTicketsPresenterMembersInjector.injectMembers(myTicketsPresenter);
  }

  @Override
  public void inject(CommunityTicketsPresenter communityTicketsPresenter) {
    communityTicketsPresenterMembersInjector.injectMembers(communityTicketsPresenter);
  }

  @Override
  public void inject(ScannerPresenter scannerPresenter) {
    scannerPresenterMembersInjector.injectMembers(scannerPresenter);
  }

  @Override
  public void inject(SkillsFromDbPresenter skillsFromDbPresenter) {
    skillsFromDbPresenterMembersInjector.injectMembers(skillsFromDbPresenter);
  }

  @Override
  public void inject(SkillsFromDbActivity skillsFromDbActivity) {
    // Last overload. SkillsFromDbActivity receives only preferences, while its presenter also gets
    // the skill and home services.
    skillsFromDbActivityMembersInjector.injectMembers(skillsFromDbActivity);
  }

  /**
   * Collects the module instances used by initialize. Only AppModule must be supplied, because
   * build throws without it, while the other three get default instances.
   */
  public static final class Builder {
    /**
     * Required: build throws IllegalStateException if this is still null.
     */
    private AppModule appModule;
    private DataModule dataModule;

    /**
     * Optional: build creates a new NetworkModule if none was set.
     */
    private NetworkModule networkModule;

    private ServiceModule serviceModule;

    /**
     * Private. Obtain a builder through DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * Fills missing optional modules by assigning them to this builder. A second build call
     * therefore reuses those same module objects, but it creates a new component with its own
     * separately cached instances.
     */
    public ApplicationComponent build() {
      // AppModule supplies the Context at the root of the graph, so there is no default. The
      // message is the module's canonical class name followed by " must be set".
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // The new component reads the four module fields from this builder during initialize.
      return new DaggerApplicationComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException on null right away rather than at build. Calling
     * a setter again replaces the module set earlier.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Overrides the default NetworkModule that build would create. It rejects null the same way.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Overrides the default ServiceModule that every service provider is built from.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Overrides the default DataModule that supplies the PreferenceManager.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
