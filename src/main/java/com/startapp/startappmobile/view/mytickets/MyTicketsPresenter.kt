/*
 * Loads the current user's tickets through the community service and reports the outcome to the
 * attached view. Dagger injection in init fills in the preference manager and the service as soon
 * as the presenter is constructed. onAttach stores the view and creates a fresh disposable
 * container, and onDetach clears both. Every view call is null-safe, so results that arrive after
 * detach are dropped.
 */
package com.startapp.startappmobile.view.mytickets

import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.TicketResponse
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MyTicketsPresenter: Presenter<MyTicketsView> {
    private var view: MyTicketsView? = null
    @Inject protected lateinit var preference: PreferenceManager
    private var disposables: CompositeDisposable? = null

    @Inject
    lateinit var communityService: MyCommunityService

    init {
        App.appComponent.inject(this)
    }
    override fun onAttach(view: MyTicketsView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    override fun onDetach() {
        this.view = null
        safeDispose(disposables)
    }

    /**
     * Shows loading first, then calls Tiketku with the stored user token. Only a status equal to
     * "Success" counts as success; otherwise the server message or "Unknown" goes to onLoadFail.
     * Network errors also end in onLoadFail, so the loading indicator stops either way.
     */
    fun GetMyTickets(){
        view?.onLoad()
        communityService.Tiketku(preference.user.token,object: NetworkCallback<BaseResponse<List<TicketResponse>>>{
            override fun onSuccess(response: BaseResponse<List<TicketResponse>>) {
                if(response.status == "Success"){
                    view?.onLoadSuccess(response.data)
                }else{
                    view?.onLoadFail(response.message ?: "Unknown")
                }
            }

            override fun onError(e: Throwable) {
                view?.onLoadFail(e.message ?: "Unknown")
            }

        }
        )
    }

}
