/*
 * Fetches a community's news through MyCommunityService with the stored user token and reports to
 * whichever view is attached. onAttach must run before getNews, since it supplies the view and the
 * CompositeDisposable that holds the request. onDetach clears the view and disposes that
 * container, so later results are dropped. Its services are injected at construction.
 */
package com.startapp.startappmobile.view.communityprofile.news

import android.util.Log
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.News
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.MyCommunityService
import com.startapp.startappmobile.view.base.PresenterFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NewsFragmentPresenter: PresenterFragment<NewsFragmentView> {

    @Inject
    protected lateinit var myCommunityService: MyCommunityService

    private var view: NewsFragmentView? = null
    private var disposables: CompositeDisposable? = null

    @Inject
    protected lateinit var preference: PreferenceManager

    init {
        App.appComponent.inject(this)
    }

    override fun onDetach() {
        this.view = null
        disposables.safeDispose()
    }

    override fun onAttach(view: NewsFragmentView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    fun getNews(idkomunitas :String){
        this.view?.onprogress()
        val disposable = myCommunityService.getNewsByKomunitasId(token = preference.user.token,idkomunitas = idkomunitas,
                callback = object : NetworkCallback<BaseResponse<List<News>>> {

                    override fun onSuccess(response: BaseResponse<List<News>>) {
                        Log.d("Suuccceess","sukses")

                        // Missing data is turned into an empty list, so the view receives a
                        // non-null list.
                        view?.onSuccessGetNewsList(news = response.data?: emptyList())
                    }

                    override fun onError(e: Throwable) {
                        view?.onFailGetNews(e.message?: "Unknown")
                    }
                })

        // If onAttach has not run, disposables is null and the request is not added.
        disposables?.add(disposable)
    }
}
