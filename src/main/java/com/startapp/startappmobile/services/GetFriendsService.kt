/*
 * Fetches a user's friends list from the Api and reports the result through a NetworkCallback. The
 * Flowable from api.GetFriends is composed with NetworkCallTransformer and then subscribed, so
 * each emitted value goes to onSuccess and any error goes to onError.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class GetFriendsService(private val api: Api) {
    /**
     * The returned Disposable is the caller's handle on the subscription; disposing it cancels the
     * request.
     */
    fun getfriends(token: String,userid:Int, callback: NetworkCallback<in BaseResponse<List<GetFriends>>>): Disposable {
        return api.GetFriends(token,userid)
                .compose(NetworkCallTransformer())
                .onErrorResumeNext { throwable: Throwable -> Flowable.error { throwable } }
                .subscribeWith(disposableSubscriber(
                        onNext = { objects -> callback.onSuccess(objects) },
                        onError = { exception -> callback.onError(exception) }
                ))
    }
}
