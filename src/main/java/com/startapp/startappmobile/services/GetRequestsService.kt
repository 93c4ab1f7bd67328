/*
 * Fetches pending friend requests for a token through the Api, runs the Flowable through
 * NetworkCallTransformer and passes each response or the error to the caller's NetworkCallback.
 * The returned Disposable is the only handle for cancelling the request.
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
import java.util.concurrent.Callable

class GetRequestsService(private val api: Api) {
    fun getrequest(token: String, callback: NetworkCallback<BaseResponse<List<GetFriends>>>): Disposable {
        // Any Throwable from the Api or transformer is emitted again as that same Throwable, so
        // onError receives the original cause.
        return api.GetFriendRequest(token)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { t: Throwable -> Flowable.error(Callable { t }) }
            .subscribeWith(disposableSubscriber({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            }))
    }
}
