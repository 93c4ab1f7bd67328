/*
 * Fetches the current user's communities, using the token stored in preferences, and reports
 * progress and results to a MyCommunityView. Its dependencies are injected in init, so they are
 * ready once the constructor returns. onAttach must run before GetMyCommunity, and after onDetach
 * any late callback is ignored because the view is null.
 */
package com.startapp.startappmobile.view.community.mycommunity

import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.KomunitasByUser
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class MyCommunityPresenter : Presenter<MyCommunityView> {

    @Inject lateinit var communityService: MyCommunityService
    @Inject protected lateinit var preference: PreferenceManager
    private var view: MyCommunityView? =null
    private var disposables: CompositeDisposable? = null

    init {
        App.appComponent.inject(this)
    }

    override fun onAttach(view: MyCommunityView) {
        this.view = view
        // Each attach gets a new container, and onDetach disposes it.
        disposables = CompositeDisposable()
    }


    override fun onDetach() {
       view =null
        disposables.safeDispose()
    }

    fun GetMyCommunity(){
        view?.onLoad()
        communityService.getmyCommunity(preference.getUser().token, object : NetworkCallback<BaseResponse<MutableList<KomunitasByUser>>> {
            override fun onSuccess(response: BaseResponse<MutableList<KomunitasByUser>>) {
                // Only the exact status "success" delivers data. Any other status is reported as a
                // failure, using "Unknown" when the response has no message.
                if (response.status == "success") {
                    view?.onLoadSuccess(response.data)
                } else {
                    view?.onLoadFail(response.message ?: "Unknown")
                }
            }

            // Network and parsing errors go to the same failure callback as a non-success status.
            override fun onError(e: Throwable) {
                view?.onLoadFail(e.message ?: "Unknown")
            }

        })

    }
}
