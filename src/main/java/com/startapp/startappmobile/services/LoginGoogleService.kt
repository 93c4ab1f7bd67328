/*
 * Sends a Google token to the Api for login and reports each LoginResponse or any error to the
 * given NetworkCallback, returning a Disposable for the subscription.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.remote.LoginResponse
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.concurrent.Callable

class LoginGoogleService(private val api: Api) {
    /**
     * Disposing the returned Disposable cancels the subscription, so neither callback method runs
     * after that.
     */
    fun loginGoogle(token: String, callback: NetworkCallback<in LoginResponse>): Disposable {
        // subscribeWith subscribes before this method returns, so the chain is active at once;
        // NetworkCallTransformer is applied before the error handling below.
        return api.loginGoogle(token)
            .compose(NetworkCallTransformer())
            // Passes the error on as a deferred Flowable.error
            .onErrorResumeNext(Function<Throwable, Flowable<LoginResponse>> { err: Throwable -> Flowable.error(Callable { err }) })
            .subscribeWith(
                disposableSubscriber(
                    { r: LoginResponse -> callback.onSuccess(r) },
                    { e: Throwable -> callback.onError(e) }
                ))
    }
}
