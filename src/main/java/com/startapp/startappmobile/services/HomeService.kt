/*
 * Wraps two user-profile calls on Api: one reads the user for a token, the other sends an
 * UpdateProfileRequest. Both follow the same path. The Api Flowable goes through
 * NetworkCallTransformer, errors pass on unchanged, and a subscriber forwards each response to the
 * callback's onSuccess or the error to onError. Each method returns its subscription's Disposable,
 * which the caller keeps in order to cancel delivery. The methods share no state, so they can be
 * called in any order.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.UpdateProfileRequest
import com.startapp.startappmobile.data.local.User
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

class HomeService(private val api: Api) {

    /**
     * Each BaseResponse is handed to onSuccess as is, without unwrapping, so the callback must
     * read the User from it.
     */
    fun getuserdata(token: String, callback: NetworkCallback<BaseResponse<User>>): Disposable {
        return api.getuser(token)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { error: Throwable -> Flowable.error<BaseResponse<User>>(Callable { error }) }
            .subscribeWith(disposableSubscriber(
                onNext = { response: BaseResponse<User> -> callback.onSuccess(response) },
                onError = { error: Throwable -> callback.onError(error) }
            ))
    }

    /**
     * The BaseResponse<Boolean> is forwarded without checking its value, so the callback decides
     * whether the update succeeded.
     */
    fun updateUser(token: String, user: UpdateProfileRequest, callback: NetworkCallback<BaseResponse<Boolean>>): Disposable {
        return api.updateUser(token, user)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { error: Throwable -> Flowable.error<BaseResponse<Boolean>>(Callable { error }) }
            .subscribeWith(disposableSubscriber(
                onNext = { response: BaseResponse<Boolean> -> callback.onSuccess(response) },
                onError = { error: Throwable -> callback.onError(error) }
            ))
    }
}
