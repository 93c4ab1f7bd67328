/*
 * Loads a community's member list from MyCommunityService with the stored user token and hands it
 * to an attached ChatForumView. onAttach must come before getMembers, because it sets the view and
 * the CompositeDisposable that tracks the request. onDetach clears the view and disposes the
 * request, so late results are ignored.
 */
package com.startapp.startappmobile.view.forum

import android.util.Log
import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetMembersCom
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ChatForumFragmentPresenter:Presenter<ChatForumView> {

    private var view:ChatForumView?=null

    private var disposables:CompositeDisposable?=null

    @Inject protected lateinit var preference : PreferenceManager
    @Inject protected lateinit var myCommunityService: MyCommunityService

    /**
     * Injects preference and myCommunityService before any request can use them.
     */
    init {
        App.appComponent.inject(this)
    }

    override fun onDetach() {
        this.view=null
        disposables.safeDispose()
    }

    override fun onAttach(view: ChatForumView) {
        this.view=view
        disposables= CompositeDisposable()
    }

    fun getMembers(idkomunitas: String) {
        view?.onprogress()
        val disposable = myCommunityService.getMembersByKomunitas(preference.getUser().token,idkomunitas,
                object : NetworkCallback<BaseResponse<List<GetMembersCom>>> {
                    // response.data is forced non-null, so a success response without data throws
                    // here instead of reaching the view.
                    override fun onSuccess(response: BaseResponse<List<GetMembersCom>>) {
                        Log.d("Suuccceess","sukses${response.data!!.toString()}")
                        view?.setListVer(response.data!!)
                    }

                    override fun onError(e: Throwable) {
                        // An exception with no message is reported as Unknown.
                        view?.onFailGetMembers(e.message?:"Unknown")
                    }
                })
        disposables?.add(disposable)

    }


}
