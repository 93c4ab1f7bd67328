/*
 * Sends ticket check-ins for a community through the injected community service, signing each
 * request with the stored user's token. Dependencies are injected when the presenter is
 * constructed, so checkIn can run right away. onAttach keeps the view and creates a new disposable
 * container, and onDetach clears the view and passes the container to safeDispose.
 */
package com.startapp.startappmobile.view.communityprofile.scanner

import android.util.Log
import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.CheckinResponse
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ScannerPresenter : Presenter<ScannerView> {
    init {
        App.appComponent.inject(this)
    }

    override fun onAttach(view: ScannerView) {
        this.view = view
        // Each attach starts with a new, empty container, because onDetach passes the previous one
        // to safeDispose.
        disposables = CompositeDisposable()
    }

    override fun onDetach() {
        this.view = null
        disposables.safeDispose()
    }

    @Inject
    protected lateinit var preference: PreferenceManager
    @Inject
    lateinit var communityService: MyCommunityService
    private var view:ScannerView? = null
    private var disposables: CompositeDisposable? = null
    /**
     * Sends the stored user token, the community ID and the ticket ID to the service and shows
     * the response message, or the error message, on the view.
     */
    fun checkIn(komunitasId:String, tiketId:String){
        communityService.CheckIn(preference.user.token, komunitasId, tiketId, object :NetworkCallback<BaseResponse<CheckinResponse>>{
            override fun onSuccess(response: BaseResponse<CheckinResponse>) {
                Log.d("SCANNERPRESENTER", response.message ?: "")
                if (response.status == "success") view?.onCheckinSuccess(response.message ?: "")
                else view?.onCheckinFail(response.message ?: "Unknown")
            }

            override fun onError(e: Throwable) {
                Log.d("SCANNERPRESENTER", e.message ?: "Unknown")
                view?.onCheckinFail(e.message ?: "Unknown")
            }
        })
    }
}
