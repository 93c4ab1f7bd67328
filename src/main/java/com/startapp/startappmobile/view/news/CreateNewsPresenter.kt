/*
 * Fetches Meetup topic categories and subcategories for the news form, and sends insert, edit and
 * delete requests for news items. Each request first calls onCatProgress, then runs through an
 * injected service with a NetworkCallback that reports the result to the attached CreateNewsView.
 * onAttach must run before requests so their disposables are tracked. onDetach clears the view,
 * which turns every later callback into a no-op through the safe calls.
 */
package com.startapp.startappmobile.view.news

import android.util.Log
import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.EditNewsRequest
import com.startapp.startappmobile.data.remote.InsertNewsRequest
import com.startapp.startappmobile.data.remote.JoinMemberResponse
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.GetSubCategoryService
import com.startapp.startappmobile.services.GetTopicsCategory
import com.startapp.startappmobile.services.MyCommunityService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CreateNewsPresenter : Presenter<CreateNewsView> {
    private var view : CreateNewsView?= null
    /**
     * This is null until onAttach. A request made before then still starts, but its disposable is
     * never added, because add is reached through the safe call.
     */
    private var disposables: CompositeDisposable?= null
    @Inject
    protected lateinit var service: MyCommunityService
    init {
        // Fields declared after this block are still filled here, because lateinit properties have
        // no initializers that could run later and overwrite them.
        App.appComponent.inject(this)
    }
    @Inject
    protected lateinit var preference: PreferenceManager
    @Inject
    protected lateinit var servicecat: GetTopicsCategory
    @Inject
    protected lateinit var servicesubcat: GetSubCategoryService
    override fun onAttach(view: CreateNewsView) {
        this.view =view
        disposables = CompositeDisposable()
    }

    override fun onDetach() {
        view = null
        // Disposing cancels in-flight calls. The next onAttach creates a fresh container, because
        // a disposed CompositeDisposable would immediately dispose anything added to it.
        safeDispose(disposables)
    }
    fun GetDataCategori(){
        view?.onCatProgress()
        val disposable =  servicecat.gettopicscategory("https://api.meetup.com/find/topic_categories?&key=YOUR_MEETUP_API_KEY", object :
            NetworkCallback<List<TopicsCategoryResponse>> {
            override fun onSuccess(response: List<TopicsCategoryResponse>) {
                view?.onSuccesCategory(response)
            }
            override fun onError(e: Throwable) {
                view?.onFailCategory("Error Retrieve From Meetup")
            }
        })
        disposables?.add(disposable)
    }

    fun insertNews(params: InsertNewsRequest){
        view?.onCatProgress()
        // The token is read from the stored user at call time. On success, only the response
        // status is passed to the view.
        val disposable = service.InsertNews(preference.getUser().token, params, object : NetworkCallback<JoinMemberResponse> {
            override fun onSuccess(response: JoinMemberResponse) {
                view?.onSuccesInsertNews(response.status)
            }

            override fun onError(e: Throwable) {
                view?.onFailCategory("Error Retrieve From Meetup")
            }
        })
        disposables?.add(disposable)
    }

    fun EditNews(params: EditNewsRequest,idnews : String){
        view?.onCatProgress()
        val disposable = service.EditNews(preference.getUser().token, params,idnews, object : NetworkCallback<BaseResponse<Boolean>> {
            override fun onSuccess(response: BaseResponse<Boolean>) {
                // Only data equal to true counts as success. Any other value sends the server
                // message to onFail.
                if(response.data==true)
                view?.onSuccesEditNews(response.message)
                else
                    view?.onFail(response.message)
            }

            override fun onError(e: Throwable) {
                view?.onFailCategory("Error Edit!")
            }
        })
        disposables?.add(disposable)
    }

    fun deleteNews(idnews: String,idkomunitas: String){
        view?.onCatProgress()
        // Delete reports through the same callbacks as EditNews, so the view receives
        // onSuccesEditNews or onFail for either action.
        val disposable = service.DeleteNews(preference.getUser().token, idnews,idkomunitas, object : NetworkCallback<BaseResponse<Boolean>> {
            override fun onSuccess(response: BaseResponse<Boolean>) {
                if(response.data==true)
                    view?.onSuccesEditNews(response.message)
                else
                    view?.onFail(response.message)
            }
            override fun onError(e: Throwable) {
                view?.onFailCategory("Error Edit!")
            }
        })
        disposables?.add(disposable)
    }
    fun GetDataSubCategori(listid: List<Int>){
        view?.onCatProgress()
        val disposable =  servicesubcat.getsubcategory("https://api.meetup.com/2/categories?&key=YOUR_MEETUP_API_KEY&fields=1", object : NetworkCallback<SubCategoryResponse>{
            override fun onSuccess(response: SubCategoryResponse) {
                // listid is handed back to the view unchanged together with the response. The
                // presenter never reads it.
                view?.onSuccesSubCategory(response,listid)
            }

            override fun onError(e: Throwable) {
                // Unlike the other calls, this one logs and shows the exception's own message. A
                // null message becomes the text "null" through toString.
                Log.d("errorsub",e.message.toString())
                view?.onFailCategory(e.message.toString())
            }


        })
        disposables?.add(disposable)
    }
}
