/*
 * Fetches topic categories and sub-categories from a remote API and saves a new interest under the
 * stored user's token. Each result goes back through the attached InterestView. onAttach must come
 * first: it stores the view and creates a fresh CompositeDisposable that holds every request.
 * Before that, the safe call on disposables skips the whole service call, so no request is made.
 * onDetach clears the view and disposes pending requests, and the view?. calls drop any callback
 * that still arrives.
 */
package com.startapp.startappmobile.view.personalprofile

import android.util.Log

import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.InterestReq
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.AddInterestService
import com.startapp.startappmobile.services.GetSubCategoryService
import com.startapp.startappmobile.services.GetTopicsCategory
import com.startapp.startappmobile.services.HomeService

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class InterestPresenter : Presenter<InterestView> {

    private var view: InterestView? = null
    private var disposables: CompositeDisposable? = null

    @Inject
    protected lateinit var preference: PreferenceManager

    @Inject
    protected lateinit var servicecat: GetTopicsCategory

    @Inject
    protected lateinit var servicesubcat: GetSubCategoryService

    @Inject
    protected lateinit var serviceInterest: AddInterestService


    @Inject
    protected lateinit var service: HomeService
    init {
        App.appComponent.inject(this)
    }

    override fun onAttach(view: InterestView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    override fun onDetach() {
        this.view = null
        disposables.safeDispose()
    }

    /**
     * Failures are reported with a fixed message, not the exception text.
     */
    fun GetDataCategori() {
        disposables?.add(servicecat.gettopicscategory("https://api.meetup.com/find/topic_categories?&key=YOUR_MEETUP_API_KEY",
            object : NetworkCallback<List<TopicsCategoryResponse>> {
                override fun onSuccess(response: List<TopicsCategoryResponse>) {

                    view?.onSuccesCategory(response)

                }

                override fun onError(e: Throwable) {

                    view?.onFailCategory("Error Retrieve From Meetup")



                }

            }))

    }


    /**
     * The ids are not used in the request. They are handed back unchanged with the response so the
     * view can match them against the fetched sub-categories.
     */
    fun GetDataSubCategori(listid:List<Int>) {
        view?.onCatProgress()

        disposables?.add(servicesubcat.getsubcategory("https://api.meetup.com/2/categories?&key=YOUR_MEETUP_API_KEY&fields=1",
            object : NetworkCallback<SubCategoryResponse> {
                override fun onSuccess(response: SubCategoryResponse) {

                    view?.onSuccesSubCategory(response,listid)
                }

                override fun onError(e: Throwable) {
                    Log.d("errorsub",e.message)
                    view?.onFailCategory(e.message.toString())



                }

            }))

    }

    /**
     * Progress is shown first. On success the view gets back the first entry of the request's own
     * interest list, not data from the response.
     */
    fun Insertinterest(interest: InterestReq) {
        view?.onCatProgress()

        disposables?.add(serviceInterest.addInterest(preference.getUser().token,interest,
            object : NetworkCallback<BaseResponse<Boolean>> {
                override fun onSuccess(response: BaseResponse<Boolean>) {


                    Log.d("dataint",interest.interest[0].toString())
                    view?.onSuccesInsertInterest(interest.interest[0])

                }

                override fun onError(e: Throwable) {
                    Log.d("errorsub",e.message)
                    view?.onFailCategory(e.message.toString())



                }

            }))

    }

}
