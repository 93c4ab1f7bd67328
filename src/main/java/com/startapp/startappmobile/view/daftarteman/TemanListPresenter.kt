/*
 * Fetches a user's friend list through the injected service, sending the stored user token, and
 * reports progress, success or failure to the attached view. onAttach must run before getFriends
 * so that the request's subscription is tracked. onDetach clears the view and calls safeDispose on
 * the tracked subscriptions.
 */
package com.startapp.startappmobile.view.daftarteman

import android.util.Log
import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.GetFriendsService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TemanListPresenter : Presenter<TemanListView> {

    @Inject
    protected lateinit var preference : PreferenceManager
    @Inject
    protected lateinit var servicefriens : GetFriendsService

    private var disposables: CompositeDisposable? = null
    private var view: TemanListView? = null

    init{
        // Injection runs at construction, so preference and servicefriens are set before any
        // method can use them.
        App.appComponent.inject(this)
    }

    override fun onDetach() {
        view = null
        disposables.safeDispose()
    }

    override fun onAttach(view: TemanListView) {
        this.view = view
        // A fresh container is made on each attach because RxJava disposes anything added to an
        // already disposed container.
        disposables = CompositeDisposable()
    }

    fun getFriends(userid : Int){
        view?.onprogress()
        val disposable = servicefriens.getfriends(preference.user.token,userid,object : NetworkCallback<BaseResponse<List<GetFriends>>>{
            override fun onSuccess(response: BaseResponse<List<GetFriends>>) {
                Log.d("datanyalist","${response.data}")
                // The view is null-checked because the response can arrive after onDetach has
                // cleared it.
                view?.onSuccessGetFriendList(response)
            }

            override fun onError(e: Throwable) {
                view?.onFailGetFriend("List teman: ${e.message}")
            }

        })

        // If getFriends runs before onAttach, disposables is null and the subscription is never
        // tracked.
        disposables?.add(disposable)
    }
}
