/*
 * Asks the Api to add a friend by user id, using a token for authorisation. It hands the
 * BaseResponse<Boolean> or any error to the supplied NetworkCallback, and the returned Disposable
 * is the caller's handle for cancelling.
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

class AddFriendService(
    private val api: Api
) {
    fun addfriend(
        token: String,
        userid: Int,
        callback: NetworkCallback<in BaseResponse<kotlin.Boolean>>
    ): Disposable {
        // The error step replaces a failure with a Flowable that emits that same throwable, so
        // nothing is recovered or swallowed. The subscriber then routes each item to onSuccess and
        // the error to onError.
        return api.AddFriend(token, userid)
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
