/*
 * Wraps an email and password in a ReqLogin and sends it through Api.login, then reports the
 * LoginResponse or the failure to a NetworkCallback on the main thread.
 */
package com.pellanex.startapp.services

import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.ReqLogin
import com.startapp.startappmobile.data.remote.LoginResponse
import com.startapp.startappmobile.ext.disposableSubscriber

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.concurrent.Callable

class LoginService (private val api: Api) {

    /**
     * Nothing is validated here, so empty strings go straight into ReqLogin, and the caller owns
     * the returned Disposable.
     */
    fun loginUser(email: String, password: String, callback: NetworkCallback<LoginResponse>): Disposable {
        val requestparam = ReqLogin(email, password)
        return api.login(
                requestparam
        )
                .compose(NetworkCallTransformer())
                .onErrorResumeNext { t: Throwable -> Flowable.error(Callable { t }) }
                .subscribeWith(disposableSubscriber(
                        onNext = { callback.onSuccess(it) },
                        onError = { callback.onError(it) })
                )
    }
}
