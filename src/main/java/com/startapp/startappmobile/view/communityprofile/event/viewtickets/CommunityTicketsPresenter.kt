/*
 * Fetches a community's tickets using the stored user's token and reports progress and results to
 * an attached view. onAttach stores the view and creates a fresh CompositeDisposable, and onDetach
 * clears the view and disposes that container. GetCommTickets signals onLoad and then calls the
 * service; a "Success" status delivers the data, while any other status or an error delivers a
 * message that falls back to "Unknown". Results that arrive after detach are dropped because every
 * callback goes through the nullable view.
 */
package com.startapp.startappmobile.view.communityprofile.event.viewtickets

import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.CommunityTicketResponse
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CommunityTicketsPresenter : Presenter<CommunityTicketsView> {

    private var view: CommunityTicketsView? = null
    @Inject
    protected lateinit var preference: PreferenceManager
    @Inject
    lateinit var communityService: MyCommunityService
    private var disposables: CompositeDisposable? = null

    init {
        // Injection runs at construction, so preference and communityService are set before any
        // fetch is made.
        App.appComponent.inject(this)
    }
    override fun onAttach(view: CommunityTicketsView) {
        this.view=view
        // Each attach replaces the container, so the presenter can be attached again after a
        // detach.
        disposables= CompositeDisposable()
    }

    override fun onDetach() {
        view=null
        disposables.safeDispose()
    }

    fun GetCommTickets(idkomunitas:String){
        view?.onLoad()
        communityService.GetCommunityTicket(preference.getUser().token, idkomunitas, object : NetworkCallback<BaseResponse<List<CommunityTicketResponse>>> {
            override fun onSuccess(response: BaseResponse<List<CommunityTicketResponse>>) {
                // This is an exact, case-sensitive string match, and any other value is treated as
                // a failure.
                if (response.status=="Success"){
                    view?.onLoadSuccess(response.data)
                } else {
                    view?.onLoadFail(response.message ?: "Unknown")
                }
            }

            override fun onError(e: Throwable) {
                view?.onLoadFail(e.message ?: "Unknown")
            }

        })
    }
    }
