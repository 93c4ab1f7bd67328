/*
 * Declares the app-wide Dagger graph: Dagger generates an implementation that combines the four
 * listed modules and, through each inject method, fills the @Inject members of an object that was
 * created elsewhere. Because the component is @Singleton, each @Singleton provider in those
 * modules yields one shared instance for the life of a built component, so objects injected by the
 * same component get the same services. An object must call its matching inject method before it
 * reads any injected member; until then those members are not filled.
 */
package com.startapp.startappmobile.deps.component

import com.startapp.startappmobile.deps.module.AppModule
import com.startapp.startappmobile.deps.module.DataModule
import com.startapp.startappmobile.deps.module.NetworkModule
import com.startapp.startappmobile.deps.module.ServiceModule
import com.startapp.startappmobile.view.chatting.ChattingActivity
import com.startapp.startappmobile.view.chatting.ChattingListAdapter
import com.startapp.startappmobile.view.chatting.ListChattingActivity
import com.startapp.startappmobile.view.community.add.RegisterPresenter
import com.startapp.startappmobile.view.community.mycommunity.MyCommunityPresenter
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity
import com.startapp.startappmobile.view.communityprofile.event.EventsFragmentActivity
import com.startapp.startappmobile.view.communityprofile.event.EventsFragmentPresenter
import com.startapp.startappmobile.view.communityprofile.event.viewtickets.CommunityTicketsPresenter
import com.startapp.startappmobile.view.communityprofile.forum.ForumFragmentActivity
import com.startapp.startappmobile.view.communityprofile.forum.ForumFragmentPresenter
import com.startapp.startappmobile.view.communityprofile.member.MembersFragmentActivity
import com.startapp.startappmobile.view.communityprofile.member.MembersFragmentPresenter
import com.startapp.startappmobile.view.communityprofile.news.NewsFragmentActivity
import com.startapp.startappmobile.view.communityprofile.news.NewsFragmentPresenter
import com.startapp.startappmobile.view.communityprofile.scanner.ScannerPresenter
import com.startapp.startappmobile.view.daftarteman.FriendlistActivity
import com.startapp.startappmobile.view.daftarteman.TemanListPresenter
import com.startapp.startappmobile.view.event.CreateEventsActivity
import com.startapp.startappmobile.view.event.CreateEventsPresenter
import com.startapp.startappmobile.view.event.DisplayEventsActivity
import com.startapp.startappmobile.view.event.DisplayEventsPresenter
import com.startapp.startappmobile.view.forum.ChatForumFragmentPresenter
import com.startapp.startappmobile.view.forum.ForumChatActivity
import com.startapp.startappmobile.view.forum.ForumChatListAdapter
import com.startapp.startappmobile.view.friendrequest.RequestActivity
import com.startapp.startappmobile.view.friendrequest.RequestPresenter
import com.startapp.startappmobile.view.friendsprofile.FriendActivity
import com.startapp.startappmobile.view.friendsprofile.FriendPresenter
import com.startapp.startappmobile.view.home.HomeActivity
import com.startapp.startappmobile.view.home.HomePresenter
import com.startapp.startappmobile.view.membership.MembershipPresenter
import com.startapp.startappmobile.view.mytickets.MyTicketsPresenter
import com.startapp.startappmobile.view.news.CreateNewsActivity
import com.startapp.startappmobile.view.news.CreateNewsPresenter
import com.startapp.startappmobile.view.opening.LandingActivity
import com.startapp.startappmobile.view.personalprofile.InterestActivity
import com.startapp.startappmobile.view.personalprofile.InterestPresenter
import com.startapp.startappmobile.view.personalprofile.PersonalActivity
import com.startapp.startappmobile.view.personalprofile.PersonalPresenter
import com.startapp.startappmobile.view.personalprofile.skills.SkillsFromDbActivity
import com.startapp.startappmobile.view.personalprofile.skills.SkillsFromDbPresenter
import com.startapp.startappmobile.view.signin.SigninActivity
import com.startapp.startappmobile.view.signin.SigninPresenter
import com.startapp.startappmobile.view.signup.SignupActivity

import dagger.Component

import javax.inject.Singleton

/**
 * Main DI component for the app level
 */
@Singleton
@Component(modules = [(AppModule::class), (NetworkModule::class), (ServiceModule::class), (DataModule::class)])
interface ApplicationComponent {

    /**
     * Members injection goes by the declared type: passing a subclass of SignupActivity here fills
     * only the members SignupActivity itself declares, not any the subclass adds.
     */
    fun inject(activity: SignupActivity)

    fun inject(activity: SigninActivity)

    fun inject(presenter: SigninPresenter)

    fun inject(presenter: PersonalPresenter)

    fun inject(activity: PersonalActivity)

    fun inject(activity : SkillsFromDbActivity)

    fun inject(presenter: SkillsFromDbPresenter)

    fun inject(activity: InterestActivity)

    fun inject(presenter: InterestPresenter)

    fun inject(activity: LandingActivity)

    fun inject(activity: CreateNewsActivity)

    fun inject(presenter: CreateNewsPresenter)

    fun inject(presenter : MyTicketsPresenter)

    fun inject(presenter: MembershipPresenter)

    fun inject(activity: HomeActivity)

    fun inject(presenter: HomePresenter)

    fun inject(activity: FriendActivity)

    fun inject(presenter: FriendPresenter)

    fun inject(activity: RequestActivity)

    fun inject(presenter: RequestPresenter)

    fun inject(activity: ForumChatActivity)

    fun inject(presenter: ChatForumFragmentPresenter)

    fun inject(activity: DisplayEventsActivity)

    fun inject(presenter: DisplayEventsPresenter)

    fun inject(activity: CreateEventsActivity)

    fun inject(presenter: CreateEventsPresenter)

    fun inject(activity: FriendlistActivity)

    fun inject(presenter: TemanListPresenter)

    /**
     * Dagger goes by the parameter type alone, so the parameter name has no effect on injection.
     */
    fun inject(presenter: ScannerPresenter)

    fun inject(presenter: NewsFragmentPresenter)

    fun inject(fragment: NewsFragmentActivity)

    fun inject(presenter: MembersFragmentPresenter)

    fun inject(fragment: MembersFragmentActivity)

    fun inject(presenter: ForumFragmentPresenter)

    fun inject(fragment: ForumFragmentActivity)

    fun inject(presenter: EventsFragmentPresenter)

    fun inject(fragment: EventsFragmentActivity)

    fun inject(activity: CommunityScrollingActivity)

    fun inject(presenter: CommunityTicketsPresenter)

    fun inject(presenter: MyCommunityPresenter)

    fun inject(presenter: RegisterPresenter)

    /**
     * Each injectable type needs a method here; an object whose type has no method here, and no
     * supertype with one, cannot receive members from this component at all.
     */
    fun inject(activity: ListChattingActivity)

    fun inject(activity: ChattingActivity)

    fun inject(adapter: ChattingListAdapter)

    /**
     * A nested type is written through its outer class; each ChattingViewHolder instance needs its
     * own call, because injecting ChattingListAdapter fills only the adapter's own members and not
     * the holders it creates.
     */
    fun inject(holder: ChattingListAdapter.ChattingViewHolder)

    fun inject(adapter: ForumChatListAdapter)


}
