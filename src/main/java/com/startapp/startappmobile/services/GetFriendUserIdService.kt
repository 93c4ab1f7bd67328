/*
 * Looks up a friend's user data by id via the Api, taking the id as a String, unlike the Int ids
 * of the other services. It delivers the BaseResponse<GetUserIDResponse> or error to a
 * NetworkCallback and returns the subscription's Disposable.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetUserIDResponse
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

class GetFriendUserIdService(
    private val api: Api
) {
    fun getfrienduserid(
        token: String,
        userid: String,
        callback: NetworkCallback<in BaseResponse<GetUserIDResponse>>
    ): Disposable {
        // Every emission, not only the first, reaches callback.onSuccess. Any upstream error
        // arrives at callback.onError as the same Throwable, because the resume step re-emits it
        // rather than substituting a value.
        return api.GetUserFriendbyId(token, userid)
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
