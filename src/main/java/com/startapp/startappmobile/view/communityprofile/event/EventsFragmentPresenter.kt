/*
 * Loads the events of one community with the stored user token and passes the result or error
 * message to the attached view. onAttach must come before getEvents because it creates the
 * CompositeDisposable that holds the request. onDetach nulls the view and disposes that container,
 * so results arriving afterwards reach no fragment.
 */
package com.startapp.startappmobile.view.communityprofile.event

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Events
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService
import com.startapp.startappmobile.view.base.PresenterFragment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class EventsFragmentPresenter : PresenterFragment<EventsFragmentView> {

    private var view: EventsFragmentView? = null
    private var disposables: CompositeDisposable? = null

    @Inject
    protected lateinit var myCommunityService: MyCommunityService

    @Inject
    protected lateinit var preference: PreferenceManager

    /**
     * Injection runs at construction, so the service and preference fields are ready once the
     * fragment's onCreate builds the presenter.
     */
    init {
        App.appComponent.inject(this)
    }
    override fun onDetach() {
        this.view = null
        safeDispose(disposables)
    }

    override fun onAttach(view: EventsFragmentView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    fun getEvents(idkomunitas:String)
    {
        view?.onprogress()
        // The callbacks use view?., so a response after onDetach is silently dropped.
        myCommunityService.getEventByKomunitas(preference.user.token,idkomunitas ,object : NetworkCallback<BaseResponse<List<Events>>> {
            override fun onSuccess(response: BaseResponse<List<Events>>) {
                view?.onSuccessGetEventList(response.data)
            }

            override fun onError(e: Throwable) {
                // A null error message becomes an empty string, so the fragment shows an empty
                // toast.
                view?.onFailGetEvent(e.message?: "")
            }
        }).let { disposables?.add(it) }
    }
}
