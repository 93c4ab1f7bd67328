/*
 * Fetches, accepts and ignores friend requests for the signed-in user and reports the results to
 * an attached RequestView. The init block injects the three services and the preference manager,
 * so they are ready as soon as the presenter is constructed. onAttach must run before any request,
 * because it stores the view and creates the CompositeDisposable that collects each call's
 * disposable. onDetach clears the view and passes that composite to safeDispose. Every call first
 * shows progress on the view, then passes the stored user token to its service.
 */
package com.startapp.startappmobile.view.friendrequest

import android.util.Log
import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.AcceptRequestService
import com.startapp.startappmobile.services.GetRequestsService
import com.startapp.startappmobile.services.IgnoreRequestService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RequestPresenter : Presenter<RequestView> {
    @Inject
    protected lateinit var servicefriens: GetRequestsService

    @Inject
    protected lateinit var serviceacc: AcceptRequestService

    @Inject
    protected lateinit var serviceignore: IgnoreRequestService

    @Inject
    protected lateinit var preference: PreferenceManager

    /**
     * Null until onAttach. A call made before then is not tracked, because the safe call skips
     * add.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Callbacks reach the view through safe calls, so results that arrive after onDetach are
     * dropped.
     */
    private var view: RequestView? = null

    init {
        App.appComponent.inject(this)
    }

    override fun onDetach() {
        view = null
        disposables.safeDispose()
    }

    override fun onAttach(view: RequestView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    fun getRequest() {
        view?.onprogress()
        servicefriens.getrequest(preference.user.token, object : NetworkCallback<BaseResponse<List<GetFriends>>> {
            override fun onSuccess(response: BaseResponse<List<GetFriends>>) {
                Log.d("datanyalist", response.data.toString())
                view?.onSuccessGetFriendList(response.data)
            }

            override fun onError(e: Throwable) {
                view?.onFailGetFriend("List teman: " + e.message)
            }
        }).let { disposables?.add(it) }
    }

    /**
     * Sends the request's ID along with the token. On success the response and the original item
     * go back to the view, and an error is reported through onFailGetFriend, the same as a list
     * failure.
     */
    fun AccRequest(userid: GetFriends) {
        view?.onprogress()
        serviceacc.acceptrequest(preference.user.token, userid.ID, object : NetworkCallback<BaseResponse<Boolean>> {
            override fun onSuccess(response: BaseResponse<Boolean>) {
                Log.d("datanyalist", response.data.toString())
                view?.onSuccessAcc(response, userid)
            }

            override fun onError(e: Throwable) {
                view?.onFailGetFriend("List teman: " + e.message)
            }
        }).let { disposables?.add(it) }
    }

    /**
     * Mirrors AccRequest but also logs the error message before reporting it to the view.
     */
    fun IgnoreRequest(userid: GetFriends) {
        view?.onprogress()
        serviceignore.ignorerequest(preference.user.token, userid.ID, object : NetworkCallback<BaseResponse<Boolean>> {
            override fun onSuccess(response: BaseResponse<Boolean>) {
                Log.d("datanyalist", response.data.toString())
                view?.onSuccessIgnore(response, userid)
            }

            override fun onError(e: Throwable) {
                Log.d("failreq","request fail:"+e.message)
                view?.onFailGetFriend("List request: " + e.message)
            }
        }).let { disposables?.add(it) }
    }

}
