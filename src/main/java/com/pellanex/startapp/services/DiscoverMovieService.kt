/*
 * Requests data from Api.discoverMovie with a key and a sort order, then delivers the
 * DiscoverMovie result or the error to a NetworkCallback on the Android main thread.
 */
package com.pellanex.startapp.services

import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.remote.DiscoverMovie
import com.startapp.startappmobile.ext.disposableSubscriber

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.concurrent.Callable

class DiscoverMovieService(private val api: Api) {

    /**
     * key and sortBy are passed by position, so their order must match the parameters of
     * Api.discoverMovie.
     */
    fun discoverMovie(key: String, sortBy: String, callback: NetworkCallback<DiscoverMovie>): Disposable {
        return api.discoverMovie(
                key,
                sortBy
        )
                .compose(NetworkCallTransformer())
                .onErrorResumeNext { t: Throwable -> Flowable.error(Callable { t }) }
                .subscribeWith(disposableSubscriber(
                        onNext = { callback.onSuccess(it) },
                        onError = { callback.onError(it) })
                )
    }

}
