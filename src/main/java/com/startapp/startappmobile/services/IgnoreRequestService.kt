/*
 * Sends a request, authorised by token, to ignore the user with the given id, and reports the
 * BaseResponse<Boolean> through a NetworkCallback. The Api Flowable goes through
 * NetworkCallTransformer, then a subscriber routes each response to onSuccess and any error to
 * onError.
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

class IgnoreRequestService(private val api: Api) {

    fun ignorerequest(
        token: String,
        userid: Int,
        callback: NetworkCallback<BaseResponse<Boolean>>,
    ): Disposable {
        // onErrorResumeNext re-emits the same throwable, so onError receives the call's own error;
        // the returned Disposable cancels delivery.
        return api.IgnoreRequest(token, userid)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { error: Throwable -> Flowable.error<BaseResponse<Boolean>>(Callable { error }) }
            .subscribeWith(disposableSubscriber(
                onNext = { response: BaseResponse<Boolean> -> callback.onSuccess(response) },
                onError = { error: Throwable -> callback.onError(error) }
            ))
    }
}
