/*
 * Submits an InterestReq to the Api under a token and reports the BaseResponse<Boolean> result or
 * failure through a NetworkCallback. Each call starts its own subscription, and the Disposable it
 * returns must be kept if the request may need cancelling.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.InterestReq
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

class AddInterestService(
    private val api: Api
) {
    fun addInterest(
        token: String,
        interestparams: InterestReq,
        callback: NetworkCallback<in BaseResponse<kotlin.Boolean>>
    ): Disposable {
        // interestparams is passed to the Api as given. After NetworkCallTransformer,
        // onErrorResumeNext hands the original throwable back unchanged through Flowable.error,
        // whose Callable supplies it to each subscriber.
        return api.AddInterest(token, interestparams)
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
