/*
 * Drives the friend profile screen by calling three network services with the stored user's token
 * and passing each result to an attached FriendView. onAttach must run before any request, because
 * it sets the view that receives the callbacks and creates the container that tracks each returned
 * disposable. onDetach clears both. Every request first calls onprogress, then ends in either a
 * success callback or onFailGetFriend.
 */
package com.startapp.startappmobile.view.friendsprofile

import android.util.Log
import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.data.local.GetUserIDResponse
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.AddFriendService
import com.startapp.startappmobile.services.GetFriendUserIdService
import com.startapp.startappmobile.services.GetFriendsService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class FriendPresenter : Presenter<FriendView>{

    @Inject
    protected lateinit var preference: PreferenceManager

    @Inject
    protected lateinit var service:GetFriendUserIdService;

    @Inject
    protected lateinit var servicefriens:GetFriendsService;

    @Inject
    protected lateinit var serviceaddfriend:AddFriendService;

    /**
     * Null while detached. Every callback uses a safe call, so results that arrive after onDetach
     * are dropped.
     */
    private var view:FriendView? = null
    private var disposables: CompositeDisposable? = null

    /**
     * The app-wide injector fills the fields here, so the services exist before any request method
     * runs.
     */
    init{
        App.appComponent.inject(this)
    }

    /**
     * Drops the view and hands the request container to safeDispose. A later onAttach builds a
     * fresh container.
     */
    override fun onDetach() {
        view = null
        disposables.safeDispose()
    }

    override fun onAttach(view: FriendView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    fun getDataFriend(friendid:String) {
        view?.onprogress()

        val disposable = service.getfrienduserid(preference.getUser().token,friendid,
                object : NetworkCallback<BaseResponse<GetUserIDResponse>> {
                    override fun onSuccess(result: BaseResponse<GetUserIDResponse>) {
                        Log.d("datanya",result.data.toString())
                        view?.onSuccessGetFriend(result.data)
                    }

                    // A null message becomes the text "null" through toString.
                    override fun onError(e: Throwable) {
                        view?.onFailGetFriend(e.message.toString())
                    }
                }

        )
        // If onAttach has not run, disposables is null and the request is not tracked, so onDetach
        // cannot reach it.
        disposable.let { disposables?.add(it) }
    }

    fun getFriends(userid: Int) {
        view?.onprogress()

        val disposable = servicefriens.getfriends(preference.getUser().token,userid,
                object : NetworkCallback<BaseResponse<List<GetFriends>>> {
                    override fun onSuccess(result: BaseResponse<List<GetFriends>>) {
                        Log.d("datanyalist",result.data.toString())
                        view?.onSuccessGetFriendList(result.data)
                    }

                    override fun onError(e: Throwable) {
                        Log.d("failteman","teman fail:"+e.message)
                        // Both failures share onFailGetFriend, and only this one carries the "List
                        // teman: " prefix.
                        view?.onFailGetFriend("List teman: "+e.message)
                    }
                }

        )
        disposable.let { disposables?.add(it) }
    }

    fun AddFriend(userid: Int) {
        view?.onprogress()

        val disposable = serviceaddfriend.addfriend(preference.getUser().token,userid,
                object : NetworkCallback<BaseResponse<Boolean>> {
                    override fun onSuccess(result: BaseResponse<Boolean>) {
                        Log.d("datanyalist",result.data.toString())
                        view?.onSuccessAddFriend(result)
                    }

                    // A failed add also goes to onFailGetFriend, the same callback used for a
                    // failed profile fetch.
                    override fun onError(e: Throwable) {
                        view?.onFailGetFriend(e.message.toString())
                    }
                }

        )
        disposable.let { disposables?.add(it) }
    }
}
