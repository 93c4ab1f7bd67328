/*
 * Sends ticket-purchase and purchase-status requests to MyCommunityService with the stored user
 * token and routes the results to an attached DisplayEventsView. onAttach must run before any
 * request, because it sets the view and creates the CompositeDisposable that collects each
 * request. Without it, calls still go out, but their results are dropped and the request is not
 * tracked. onDetach clears the view and disposes pending requests, so late callbacks reach
 * nothing. Each request shows progress first, then reports through the success or failure
 * callback.
 */
package com.startapp.startappmobile.view.event

import android.util.Log
import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.BeliTIket
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class DisplayEventsPresenter:Presenter<DisplayEventsView>{

    private var disposables:CompositeDisposable?=null

    private var view:DisplayEventsView?=null

    @Inject protected lateinit var preference : PreferenceManager
    @Inject protected lateinit var service : MyCommunityService

    /**
     * The app component fills preference and service here, so they are set before any request uses
     * them.
     */
    init {
        App.appComponent.inject(this)
    }


    override fun onAttach(view: DisplayEventsView) {
        this.view=view
        disposables=CompositeDisposable()
    }

    override fun onDetach() {
        this.view=null
        disposables.safeDispose()
    }

    /**
     * Wraps the single BeliTIket in a one-element list for the service. Only data equal to true
     * counts as bought; false or null goes to onFailBuy with the server message.
     */
    fun butticket(params: BeliTIket) {
        val listreq = listOf(params)

        view?.onCatProgress()
        val disposable = service.BeliTiket(preference.getUser().token,listreq,
                object : NetworkCallback<BaseResponse<Boolean>> {
                    override fun onSuccess(response: BaseResponse<Boolean>) {
                        Log.d("testttttt", response.message.toString())
                        if (response.data == true ) {
                            view?.onSuccesBuy(response.message)
                        } else {
                            view?.onFailBuy(response.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        view?.onFailBuy("Error Insert Ticket")
                    }
                })
        disposables?.add(disposable)
    }

    /**
     * Asks whether the current user already bought the event. On true it passes response.status,
     * not the message, to onSuccesIsbought. False, null and errors all go to onFailBuy, the same
     * path used for purchase failures.
     */
    fun isbought(idevent:String) {


        view?.onCatProgress()
        val disposable = service.Isbought(preference.getUser().token, idevent,
                object : NetworkCallback<BaseResponse<Boolean>> {
                    override fun onSuccess(response: BaseResponse<Boolean>) {
                        Log.d("testttttt", idevent)
                        if (response.data == true ) {
                            view?.onSuccesIsbought(response.status)
                        } else {
                            view?.onFailBuy(response.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        view?.onFailBuy("Error Get Status")
                    }
                })

        disposables?.add(disposable)

    }
}
