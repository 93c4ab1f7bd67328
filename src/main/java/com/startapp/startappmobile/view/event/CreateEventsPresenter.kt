/*
 * Sends create, edit and delete requests for an event through the injected service, each carrying
 * the stored user's token, and reports the results to an attached view. onAttach must run first:
 * it sets the view and a fresh container that holds each in-flight request until onDetach clears
 * the view and disposes them. Each request method signals progress, then maps the callback to a
 * success or failure view method.
 */
package com.startapp.startappmobile.view.event

import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.InsertEventsRequest
import com.startapp.startappmobile.data.remote.JoinMemberResponse
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CreateEventsPresenter : Presenter<CreateEventsView> {
    private var view: CreateEventsView? = null
    /**
     * Null until onAttach, so requests made before then are not tracked and onDetach cannot
     * dispose them.
     */
    private var disposables: CompositeDisposable? = null
    @Inject
    protected lateinit var preference: PreferenceManager

    @Inject
    protected lateinit var service: MyCommunityService

    /**
     * Fills both injected fields at construction, so they are set before any request method runs.
     */
    init {
        App.appComponent.inject(this)
    }

    override fun onAttach(view: CreateEventsView) {
        this.view = view
        this.disposables = CompositeDisposable()
    }

    override fun onDetach() {
        this.view = null
        safeDispose(this.disposables)
    }

    fun insertEvents(params : InsertEventsRequest){
        view?.onCatProgress()
        val disposable = service.InsertEvents(preference.user.token, params, object :
            NetworkCallback<JoinMemberResponse> {
            override fun onSuccess(response: JoinMemberResponse) {
                // Only an exact "success" status counts as success; any other status passes the
                // server's message to the failure callback.
                if (response.status == "success"){
                    view?.onSuccesInsertEvents(response.status)
                }else{
                    view?.onFailInsertEvents(response.message) }
            }
            override fun onError(e: Throwable) {
                // The throwable is not passed on; the view only gets this fixed text.
                view?.onFailInsertEvents("Error Insert Event") }
        })
        // Tracking the subscription lets onDetach dispose it along with the others.
        disposables?.add(disposable)
    }

    fun UpdateEvents(params: InsertEventsRequest, idevent: String){
        view?.onCatProgress()
        val disposable = service.EditEvents(preference.user.token, params, idevent, object : NetworkCallback<BaseResponse<Boolean>> {
            override fun onSuccess(response: BaseResponse<Boolean>) {

                if (response.status == "success"){ view?.onSuccesUpEvents(response.status) }
                else{ view?.onFailUpEvents(response.message) }

            }

            override fun onError(e: Throwable) {
                view?.onFailUpEvents("Error Update Event")
            }
        })
        disposables?.add(disposable)
    }

    fun DeleteEvents(idevents: String, idKomunitas: String){
        view?.onCatProgress()
        val disposable = service.DeleteEvents(preference.user.token, idevents, idKomunitas, object : NetworkCallback<BaseResponse<Boolean>>{
            override fun onSuccess(response: BaseResponse<Boolean>) {

                // Delete results reuse the update callbacks, so the view gets both operations
                // through the same pair of methods.
                if (response.status == "success"){ view?.onSuccesUpEvents(response.status) }
                else{ view?.onFailUpEvents(response.message) }

            }

            override fun onError(e: Throwable) {
                view?.onFailUpEvents("Error Delete Event")
            }
        })
        disposables?.add(disposable)
    }
}
