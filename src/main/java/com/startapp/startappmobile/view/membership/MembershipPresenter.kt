/*
 * Fetches a community's join requests and sends member status changes through MyCommunityService,
 * reporting results to an attached MembershipView. Its dependencies are injected when it is
 * constructed. Each request carries the stored user token, and every call first signals onLoad.
 * onAttach must come before any request so that results reach the view. After onDetach the view is
 * null and late callbacks are dropped.
 */
package com.startapp.startappmobile.view.membership

import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.ReqJoinCommunity
import com.startapp.startappmobile.data.remote.UpdateStatusMembersBody
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class MembershipPresenter:Presenter<MembershipView> {

    @Inject
    protected lateinit var preference: PreferenceManager
    private var view: MembershipView?=null
    @Inject
    lateinit var communityService: MyCommunityService
    private var disposables: CompositeDisposable?=null

    /**
     * Injection runs in init, so preference and communityService are set before any request method
     * can be called.
     */
    init {
        App.appComponent.inject(this)
    }
    override fun onAttach(view: MembershipView) {
        this.view=view
        // A fresh CompositeDisposable is created on every attach, and onDetach disposes it.
        disposables=CompositeDisposable()
    }

    override fun onDetach() {
        this.view=null
        disposables.safeDispose()
    }

    fun GetReqJoin(idkomunitas:String){
        view?.onLoad()
        communityService.getReqJoinByKomunitas(preference.user.token,idkomunitas,object :
            NetworkCallback<BaseResponse<MutableList<ReqJoinCommunity>>> {
            override fun onSuccess(response: BaseResponse<MutableList<ReqJoinCommunity>>) {
                // Only a status of exactly 'success' counts. Anything else goes to onLoadFail with
                // the server message, or 'Unknown' if there is none.
                if(response.status=="success"){
                    view?.onLoadSuccess(response.data)
                }
                else{
                    view?.onLoadFail(response.message?:"Unknown")
                }
            }

            override fun onError(e: Throwable) {
                // Network errors also go to onLoadFail, so the view stops its spinner the same way
                // for both kinds of failure.
                view?.onLoadFail(e.message?:"Unknown")
            }
        })
    }

    fun UpdateStatus(request: UpdateStatusMembersBody){
        view?.onLoad()
        communityService.UdateStatusMember(preference.user.token,request,object :
            NetworkCallback<BaseResponse<Boolean>> {
            override fun onSuccess(response: BaseResponse<Boolean>) {
                if(response.status=="success"){
                    // The status passed on is the 'success' string just checked, so the non-null
                    // assertion holds.
                    view?.onResponseSuccess(response.status!!)
                }
                else{
                    view?.onLoadFail(response.message?:"Unknown")
                }
            }

            override fun onError(e: Throwable) {
                view?.onLoadFail(e.message?:"Unknown")
            }
        })
    }
}
