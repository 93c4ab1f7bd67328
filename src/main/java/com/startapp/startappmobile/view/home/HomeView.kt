/*
 * Declares the callbacks HomePresenter uses to drive the home screen: a progress signal, one
 * success method per request and a shared failure method taking a readable message.
 */
package com.startapp.startappmobile.view.home

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.data.local.People
import com.startapp.startappmobile.data.local.PeopleWithMatchInterest
import com.startapp.startappmobile.data.remote.NewsForHome
import com.startapp.startappmobile.data.remote.SearchCommunityResponse
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse

interface HomeView : View {
    fun getCurrentLocation()
    fun onprogress()
    fun onSuccesCategory(response: List<TopicsCategoryResponse>)
    /**
     * Receives the category list handed to GetDataSubCategori together with the subcategory
     * response.
     */
    fun onSuccesGetSubCategory(
        responsecat: List<TopicsCategoryResponse>,
        response: SubCategoryResponse
    )

    /**
     * Friends, news and community lists may be null because the presenter forwards response.data
     * unchecked; onSuccessSearchName and setList get non-null lists.
     */
    fun onSuccessGetFriendList(friend: List<GetFriends>?)
    fun onSuccessGetNewsList(news: List<NewsForHome>?)
    fun onSuccessSearchCommunity(community: List<SearchCommunityResponse>?)
    fun onSuccessSearchName(result: List<PeopleWithMatchInterest>)
    fun onFailGetService(message : String)
    fun setList(list: List<People>)
    fun onLogout()
    fun onOpenPersonalProfile(token : String)
}
