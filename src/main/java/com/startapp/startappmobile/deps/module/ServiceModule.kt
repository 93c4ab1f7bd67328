/*
 * Binds each service type that the app injects, building every one the same way by passing the
 * shared Api into its constructor. Every provider here is @Singleton, so within one built
 * component each service is created once, on first request, and reused by every later injection.
 * Because a binding's key is its return type, a second provider for one of these types in any of
 * the component's modules stops the build with a duplicate-binding error.
 */
package com.startapp.startappmobile.deps.module

import com.pellanex.startapp.services.CheckEmail
import com.pellanex.startapp.services.CheckTelepon
import com.pellanex.startapp.services.DiscoverMovieService
import com.pellanex.startapp.services.LoginService
import com.pellanex.startapp.services.RegisterUserService
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.services.AcceptRequestService
import com.startapp.startappmobile.services.AddFriendService
import com.startapp.startappmobile.services.AddInterestService
import com.startapp.startappmobile.services.GetFriendUserIdService
import com.startapp.startappmobile.services.GetFriendsService
import com.startapp.startappmobile.services.GetNearestService
import com.startapp.startappmobile.services.GetRegional
import com.startapp.startappmobile.services.GetRequestsService
import com.startapp.startappmobile.services.GetSkillFromDB
import com.startapp.startappmobile.services.GetSubCategoryService
import com.startapp.startappmobile.services.GetTopicsCategory
import com.startapp.startappmobile.services.HomeService
import com.startapp.startappmobile.services.IgnoreRequestService
import com.startapp.startappmobile.services.LoginGoogleService
import com.startapp.startappmobile.services.MyCommunityService
import com.startapp.startappmobile.services.SearchpeopleByNameService
import com.startapp.startappmobile.services.UpdateLocationService
import com.startapp.startappmobile.services.UploadService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Provide services dependencies.
 */
@Module
open class ServiceModule {

    /**
     * The Api parameter is not built here; Dagger resolves it from the Api binding in the
     * component's modules, and that Api is one shared instance only if its own binding is scoped.
     */
    @Provides
    @Singleton
    protected fun providesDiscoverMovieService(api: Api): DiscoverMovieService {
        return DiscoverMovieService(api)
    }

    /**
     * Kotlin protected compiles to JVM protected, which still lets the factory Dagger generates in
     * this package call these methods.
     */
    @Provides
    @Singleton
    protected fun providesLoginService(api: Api): LoginService { return LoginService(api) }

    @Provides
    @Singleton
    protected fun providesRegisterUserService(api: Api): RegisterUserService { return RegisterUserService(api) }

    @Provides
    @Singleton
    protected fun providesCheckEmail(api:Api): CheckEmail { return CheckEmail(api) }

    @Provides
    @Singleton
    protected fun providesCheckTelepon(api: Api): CheckTelepon { return CheckTelepon(api) }

    @Provides
    @Singleton
    protected fun provideHomeService(api: Api) : HomeService { return HomeService(api) }

    /**
     * The method name plays no part in resolution; Dagger looks only at the UpdateLocationService
     * return type, so renaming the method changes nothing for the classes that inject it.
     */
    @Provides
    @Singleton
    protected fun provideUpdateLocationervice(api: Api): UpdateLocationService { return UpdateLocationService(api) }

    @Provides
    @Singleton
    protected fun provideGetTopicsCategory(api: Api) : GetTopicsCategory { return GetTopicsCategory(api) }

    @Provides
    @Singleton
    protected fun provideGetSubCategoryService(api: Api) : GetSubCategoryService { return GetSubCategoryService(api) }

    @Provides
    @Singleton
    protected fun provideGetFriendUserIdService(api: Api) : GetFriendUserIdService { return GetFriendUserIdService(api) }

    @Provides
    @Singleton
    protected fun provideGetFriendsService(api: Api) : GetFriendsService { return GetFriendsService(api) }

    @Provides
    @Singleton
    protected fun provideAddInterestService(api: Api) : AddInterestService { return AddInterestService(api) }

    @Provides
    @Singleton
    protected fun provideAddFriendService(api: Api) : AddFriendService { return AddFriendService(api) }

    @Provides
    @Singleton
    protected fun provideAcceptRequestService(api: Api) : AcceptRequestService { return AcceptRequestService(api) }

    @Provides
    @Singleton
    protected fun provideIgnoreRequestService(api: Api) : IgnoreRequestService { return IgnoreRequestService(api) }

    @Provides
    @Singleton
    protected fun provideGetRequestService(api: Api) : GetRequestsService { return GetRequestsService(api) }

    @Provides
    @Singleton
    protected fun  provideSearchpeopleByNameService(api: Api) : SearchpeopleByNameService { return SearchpeopleByNameService(api) }

    /**
     * Example: if two presenters both inject GetNearestService, whichever is injected first causes
     * this method to run, and the second receives that same object; a newly built component would
     * call it again.
     */
    @Provides
    @Singleton
    protected fun provideGetNearestService(api: Api) : GetNearestService { return GetNearestService(api) }

    @Provides
    @Singleton
    protected fun provideLoginGoogleService(api: Api) : LoginGoogleService { return LoginGoogleService(api) }

    @Provides
    @Singleton
    protected fun provideMyCommunityService(api: Api) : MyCommunityService { return MyCommunityService(api) }

    @Provides
    @Singleton
    protected fun provideGetSkillFromDB(api: Api) : GetSkillFromDB { return GetSkillFromDB(api) }

    @Provides
    @Singleton
    protected fun provideGetRegional(api: Api) : GetRegional { return GetRegional(api) }

    /**
     * UploadService, like the others, receives the shared Api instead of building its own, so it
     * uses whatever that Api binding supplies.
     */
    @Provides
    @Singleton
    protected fun provideUploadService(api: Api) : UploadService { return UploadService(api) }
}
