/*
 * Sends an accept request for a user id through the Api with a token. It relays the
 * BaseResponse<Boolean> result or the error to a NetworkCallback and returns a Disposable that the
 * caller can dispose to stop delivery.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

class AcceptRequestService(
    private val api: Api
) {
    fun acceptrequest(
        token: String,
        userid: Int,
        callback: NetworkCallback<in BaseResponse<kotlin.Boolean>>
    ): Disposable {
        // The Api Flowable passes through NetworkCallTransformer first. The error branch re-emits
        // the same throwable, so onError receives the original failure, and each emitted item goes
        // to onSuccess.
        return api.AcceptRequest(token, userid)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { t: Throwable ->
                Flowable.error(Callable { t })
            }
            .subscribeWith(
                disposableSubscriber(
                    onNext = {
                        callback.onSuccess(it)
                    }, onError = {
                        callback.onError(it)
                    }
                )
            )
    }
}
