/*
 * Sends a phone number to Api.isexistPhone and passes each BaseResponse<Boolean> to a
 * NetworkCallback, with the request on the IO scheduler and the callback on the Android main
 * thread.
 */
package com.pellanex.startapp.services

import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.ext.disposableSubscriber

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.concurrent.Callable

class CheckTelepon(private val api: Api) {

    /**
     * Upstream errors go to callback.onError rather than being thrown here, and disposing the
     * result ends delivery.
     */
    fun checktelepon(phone: String, callback: NetworkCallback<BaseResponse<Boolean>>): Disposable {
        return api.isexistPhone(
                phone
        )
                .compose(NetworkCallTransformer())
                .onErrorResumeNext { t: Throwable -> Flowable.error(Callable { t }) }
                .subscribeWith(disposableSubscriber(
                        onNext = { callback.onSuccess(it) },
                        onError = { callback.onError(it) })
                )
    }

}
