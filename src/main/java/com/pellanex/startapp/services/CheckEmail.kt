/*
 * Sends an email address to Api.isexistEmail and hands each BaseResponse<Boolean> it emits to a
 * NetworkCallback; NetworkCallTransformer runs the request on the IO scheduler and calls the
 * callback on the Android main thread.
 */
package com.pellanex.startapp.services

import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.ext.disposableSubscriber

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.concurrent.Callable

class CheckEmail(private val api: Api) {

    /**
     * The returned Disposable belongs to the caller, who disposes it to end the subscription.
     */
    fun checkemail(email: String, callback: NetworkCallback<BaseResponse<Boolean>>): Disposable {
        return api.isexistEmail(
                email = email
        )
                .compose(NetworkCallTransformer())
                .onErrorResumeNext { t: Throwable -> Flowable.error(Callable { t }) }
                .subscribeWith(disposableSubscriber(
                        onNext = { callback.onSuccess(it) },
                        onError = { callback.onError(it) })
                )
    }

}
