/*
 * Drives the home screen by reading the signed-in user's token, stored location and distance
 * setting from the preference store, sending them to the injected network services and routing
 * each result or error back to the attached HomeView. onAttach must run before requests, since it
 * sets the view and creates the CompositeDisposable that each request's Disposable joins. onDetach
 * clears the view and disposes that set, so later callbacks reach nothing. Most requests follow
 * one pattern: signal progress, call a service with a NetworkCallback, then forward the data or a
 * prefixed error message.
 */
package com.startapp.startappmobile.view.home

import android.util.Log

import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.UserPref
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.data.local.People
import com.startapp.startappmobile.data.local.PeopleWithMatchInterest
import com.startapp.startappmobile.data.remote.NewsForHome
import com.startapp.startappmobile.data.remote.SearchCommunityResponse
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.GetFriendsService
import com.startapp.startappmobile.services.GetNearestService
import com.startapp.startappmobile.services.GetSubCategoryService
import com.startapp.startappmobile.services.GetTopicsCategory
import com.startapp.startappmobile.services.MyCommunityService
import com.startapp.startappmobile.services.SearchpeopleByNameService

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class HomePresenter : Presenter<HomeView> {

    /**
     * Null whenever no screen is attached; every callback goes through view?. so results arriving
     * after onDetach are dropped.
     */
    private var view: HomeView? = null
    /**
     * Stays null until onAttach, so a request made before it is added to no set and onDetach never
     * disposes it.
     */
    private var disposables: CompositeDisposable? = null

    @Inject
    protected lateinit var preference: PreferenceManager

    @Inject
    protected lateinit var servicegetnearest: GetNearestService

    @Inject
    protected lateinit var servicefriens: GetFriendsService

    @Inject
    protected lateinit var servicecommunity: MyCommunityService

    @Inject
    protected lateinit var servicecat: GetTopicsCategory

    @Inject
    protected lateinit var servicesubcat: GetSubCategoryService

    @Inject
    protected lateinit var servicesearchbyname: SearchpeopleByNameService

    init {
        // Injection runs at construction so the lateinit services are set before any method uses
        // them; reading one earlier would throw.
        App.appComponent.inject(this)
    }

    override fun onAttach(view: HomeView) {
        this.view = view
        // A fresh set on each attach, because RxJava disposes anything added to an already
        // disposed CompositeDisposable right away.
        disposables = CompositeDisposable()


    }

    override fun onDetach() {
        this.view = null
        // Cancels every request still running that was started while attached.
        disposables.safeDispose()
    }

    val detailUser: UserPref
        get() = preference.user

    fun storeDistance(distance: Int) {
        preference.saveDistanceSetting(distance)
    }

    fun getDistanceConfig(): Int {
        val distance: Int
        // A stored 0 counts as unset: a saved 0 yields 50, while a saved 10 yields 10.
        if (preference.distanceSetting == 0) {
            distance = 50
        } else {
            distance = preference.distanceSetting
        }
        return distance
    }

    fun storeLatLng(lat: Double, lng: Double) {
        preference.saveLatitudeLongitude(lat.toString(), lng.toString())
    }

    fun getLatitude(): String = preference.latitude

    fun getLongitude(): String = preference.longitude

    fun searchFriendsbyname(nama: String) {
        // An empty or whitespace-only name such as "  " skips the name search and loads the
        // nearest users instead.
        if (nama.length > 0&&!nama.isBlank()) {
            val latitude = preference.latitude.toDouble()
            val Longitude = preference.longitude.toDouble()
            // An unset distance goes out as the default 50 that getDistanceConfig gives.
            val jaraknearest = getDistanceConfig()


            // Progress is signalled before the request; the presenter sends no separate end
            // signal, only the success or failure callback.
            view?.onprogress()
            val disposable = servicesearchbyname.getpeoplebyname(preference.user.token, latitude, Longitude, jaraknearest, nama,
                object : NetworkCallback<BaseResponse<List<PeopleWithMatchInterest>>> {
                    override fun onSuccess(response: BaseResponse<List<PeopleWithMatchInterest>>) {
                        Log.d("datanyalist", response.data.toString())
                        // data is asserted non-null here, which is why onSuccessSearchName takes a
                        // non-null list.
                        view?.onSuccessSearchName(response.data!!)


                    }

                    override fun onError(e: Throwable) {
                        Log.d("failsearch", "search fail:" + e.message)
                        // Each error path adds its own prefix so the view can tell which request
                        // failed.
                        view?.onFailGetService("search teman: " + e.message)
                    }
                })
            // Tracked so onDetach cancels it.
            disposables?.add(disposable)
        } else {
            getNearestUser()
        }
    }

    /**
     * Uses the same stored location and distance as the name search, with the same parsing
     * requirements.
     */
    fun getNearestUser(){
        val latitude = preference.latitude.toDouble()
        val Longitude = preference.longitude.toDouble()
        val jaraknearest = getDistanceConfig()


        view?.onprogress()
        val disposable = servicegetnearest.getnearest(preference.user.token, latitude, Longitude, jaraknearest,
            object : NetworkCallback<BaseResponse<List<People>>> {
                // The id is compared as text against the converted userId, so a userId of 7
                // removes the entry whose id is "7".
                override fun onSuccess(response: BaseResponse<List<People>>) {
                    Log.d("datanyalist", response.data.toString())
                    // leave the signed-in user out of the nearby list
                    view?.setList(response.data!!.filter { it.id !=  preference.user.userId.toString()})


                }

                override fun onError(e: Throwable) {
                    Log.d("failsearch", "search fail:" + e.message)
                    view?.onFailGetService("nearest teman: " + e.message)
                }
            })
        disposables?.add(disposable)
    }

    fun getFriends() {
        view?.onprogress()
        // The friend list goes to the view as received, possibly null.
        val userid = preference.user.userId

        val disposable =
            servicefriens.getfriends(preference.user.token, userid,
                object : NetworkCallback<BaseResponse<List<GetFriends>>> {
                    override fun onSuccess(response: BaseResponse<List<GetFriends>>) {

                        Log.d("datanyalist", response.data.toString())
                        view?.onSuccessGetFriendList(response.data)

                    }

                    override fun onError(e: Throwable) {
                        Log.d("failteman", "teman fail:" + e.message)
                        view?.onFailGetService("List teman: " + e.message)
                    }
                })
        disposables?.add(disposable)
    }

    fun SearchCommunity(Key: String) {
        view?.onprogress()
        val idUser = preference.user.userId

        // Results share onSuccessSearchCommunity with GetCommunitybyCategory, so the view shows
        // name and category searches the same way.
        val disposable =
            servicecommunity.SearchCommunitybyname(
                preference.user.token,
                Key,
                object : NetworkCallback<BaseResponse<List<SearchCommunityResponse>>> {
                    override fun onSuccess(response: BaseResponse<List<SearchCommunityResponse>>) {

                        Log.d("datanyalist", response.data.toString())
                        view?.onSuccessSearchCommunity(response.data)

                    }

                    override fun onError(e: Throwable) {
                        Log.d("fail search vcom", "teman fail:" + e.message)
                        view?.onFailGetService("fail get Community: " + e.message)
                    }
                })
        disposables?.add(disposable)
    }

    fun getNews(){
        view?.onprogress()
        // Only the token is sent; the news list is forwarded as received, possibly null.
        val disposable =
            servicecommunity.ShowNewsForHome(
                preference.user.token, object : NetworkCallback<BaseResponse<List<NewsForHome>>> {
                    override fun onSuccess(response: BaseResponse<List<NewsForHome>>) {

                        Log.d("datanyalist", response.data.toString())
                        view?.onSuccessGetNewsList(response.data)

                    }

                    override fun onError(e: Throwable) {
                        view?.onFailGetService("fail get News: " + e.message)
                    }
                })
        disposables?.add(disposable)
    }

    fun GetDataCategori() {

        // Unlike the other requests this shows no progress and takes a full URL instead of the
        // token; the response is a plain list, not a BaseResponse, and any error becomes one fixed
        // message.
        val disposable = servicecat.gettopicscategory("https://api.meetup.com/find/topic_categories?&key=YOUR_MEETUP_API_KEY",
            object : NetworkCallback<List<TopicsCategoryResponse>> {
                override fun onSuccess(response: List<TopicsCategoryResponse>) {
                    view?.onSuccesCategory(response)
                }

                override fun onError(e: Throwable) {
                    view?.onFailGetService("Error Retrieve From Meetup")
                }

            })

        disposables?.add(disposable)
    }

    /**
     * responsecat is not sent to the service; it is passed through unchanged beside the
     * subcategory response, so the view receives both in one call and this runs after categories
     * have arrived.
     */
    fun GetDataSubCategori(responsecat: List<TopicsCategoryResponse>) {


        view?.onprogress()
        val disposable = servicesubcat.getsubcategory("https://api.meetup.com/2/categories?&key=YOUR_MEETUP_API_KEY&fields=1",
            object : NetworkCallback<SubCategoryResponse> {
                override fun onSuccess(response: SubCategoryResponse) {
                    view?.onSuccesGetSubCategory(responsecat, response)

                }

                override fun onError(e: Throwable) {

                    Log.d("errorsub", e.message)
                    // toString turns a null message into the text "null" rather than failing.
                    view?.onFailGetService(e.message.toString())
                }

            })

        disposables?.add(disposable)
    }


    fun GetCommunitybyCategory(categori: String) {
        view?.onprogress()
        // The category string is sent with the token; results reuse the community search callback.
        val disposable =
            servicecommunity.SearchCommunitybycategory(preference.user.token, categori,object : NetworkCallback<BaseResponse<List<SearchCommunityResponse>>>{
                    override fun onSuccess(response: BaseResponse<List<SearchCommunityResponse>>) {

                        view?.onSuccessSearchCommunity(response.data)
                    }

                    override fun onError(e: Throwable) {
                        view?.onFailGetService("fail get community: "+e.message)
                    }

                })

        disposables?.add(disposable)
    }

    fun logout() {
        // Preferences are cleared before the view reacts, so token and location are gone by then;
        // running requests are not cancelled here, only by onDetach.
        preference.clearPreference()
        view?.onLogout()
    }
}
