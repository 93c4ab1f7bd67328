/*
 * Loads lists of ProvinceRegDisResponse from the Api and hands each result to a NetworkCallback.
 * All three methods share one shape: request, compose with NetworkCallTransformer, pass errors
 * through unchanged, and subscribe so values reach onSuccess and errors reach onError. The
 * province request uses a fixed address, while GetReg and GetDis take their URL from the caller.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class GetRegional(private val api: Api) {
    /**
     * The endpoint is fixed, so the callback is the only argument.
     */
    fun GetProvince(callback: NetworkCallback<in List<ProvinceRegDisResponse>>): Disposable {
        return api.getprov("http://regions.example/connects/province")
                .compose(NetworkCallTransformer())
                .onErrorResumeNext { throwable: Throwable -> Flowable.error { throwable } }
                .subscribeWith(disposableSubscriber(
                        onNext = { objects -> callback.onSuccess(objects) },
                        onError = { exception -> callback.onError(exception) }
                ))
    }
    /**
     * url goes to api.getreg exactly as given; this class adds no query parameters or checks.
     */
    fun GetReg(url:String,callback: NetworkCallback<in List<ProvinceRegDisResponse>>): Disposable {
        return api.getreg(url)
                .compose(NetworkCallTransformer())
                .onErrorResumeNext { throwable: Throwable -> Flowable.error { throwable } }
                .subscribeWith(disposableSubscriber(
                        onNext = { objects -> callback.onSuccess(objects) },
                        onError = { exception -> callback.onError(exception) }
                ))
    }
    /**
     * Same flow as GetReg but through api.getdis; the caller keeps the returned Disposable to
     * cancel the request.
     */
    fun GetDis(url:String,callback: NetworkCallback<in List<ProvinceRegDisResponse>>): Disposable {
        return api.getdis(url)
                .compose(NetworkCallTransformer())
                .onErrorResumeNext { throwable: Throwable -> Flowable.error { throwable } }
                .subscribeWith(disposableSubscriber(
                        onNext = { objects -> callback.onSuccess(objects) },
                        onError = { exception -> callback.onError(exception) }
                ))
    }
}
