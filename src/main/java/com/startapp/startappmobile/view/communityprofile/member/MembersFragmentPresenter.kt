/*
 * Fetches a community's members and updates member status through MyCommunityService, reporting
 * results to the attached MembersFragmentView. onAttach must be called first: it sets the view and
 * creates the CompositeDisposable that collects each request's subscription. onDetach clears the
 * view and disposes those subscriptions, so responses that arrive after detach reach no view.
 * Every request sends the stored user's token.
 */
package com.startapp.startappmobile.view.communityprofile.member

import android.util.Log

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetMembersCom
import com.startapp.startappmobile.data.remote.UpdateStatusMembersBody
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService
import com.startapp.startappmobile.view.base.PresenterFragment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class MembersFragmentPresenter : PresenterFragment<MembersFragmentView> {

    private var view: MembersFragmentView? = null
    private var disposables: CompositeDisposable? = null

    @Inject protected lateinit var myCommunityService: MyCommunityService
    @Inject protected lateinit var preference: PreferenceManager

    /**
     * Dependencies are injected at construction, so myCommunityService and preference are set
     * before any request method runs.
     */
    init {
        App.appComponent.inject(this)
    }

    override fun onAttach(view: MembersFragmentView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    override fun onDetach() {
        this.view = null
        safeDispose(disposables)
    }

    fun getMembers(idkomunitas: String){
        view?.onprogress()
        // The same member list feeds both the horizontal and the vertical list, and a null data
        // field becomes an empty list.
        val disposablez = myCommunityService.getMembersByKomunitas(preference.user.token, idkomunitas, object : NetworkCallback<BaseResponse<List<GetMembersCom>>> {
            override fun onSuccess(response: BaseResponse<List<GetMembersCom>>) {
                Log.d("Suuccceess", "sukses")
                view?.setListHor(response.data ?: emptyList())
                view?.setListVer(response.data ?: emptyList())
            }

            override fun onError(e: Throwable) {
                view?.onFailGetMembers(e.message ?: "Unknown")
            }
        })

        disposables?.add(disposablez)
    }

    fun UpdateStatus(request: UpdateStatusMembersBody){
        view?.onprogress()
        myCommunityService.UdateStatusMember(preference.user.token, request, object : NetworkCallback<BaseResponse<Boolean>> {
            override fun onSuccess(response: BaseResponse<Boolean>) {
                // Only a status of exactly "success" counts as success. Any other status sends the
                // server message, or "Unknown", to the failure callback.
                if (response.status == "success"){
                    view?.onsuccesdeletemembers(response.status!!)
                }else{
                    view?.onFailGetMembers(response.message ?: "Unknown")
                }
            }

            override fun onError(e: Throwable) {
                view?.onFailGetMembers(e.message ?: "Unknown")
            }
        }).let { disposables?.add(it) }
    }

}
