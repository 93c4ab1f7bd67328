/*
 * Sends a registration request through Api and turns the reactive result into NetworkCallback
 * calls. It returns the Disposable so the caller can cancel the request.
 */
package com.pellanex.startapp.services

import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.Register
import com.startapp.startappmobile.data.remote.ResponseRegister
import com.startapp.startappmobile.ext.disposableSubscriber

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

import java.util.concurrent.Callable

class RegisterUserService(private val api: Api){
    fun registerUser(regiaterparams: Register, callback: NetworkCallback<ResponseRegister>): Disposable =
        api.registeruser(regiaterparams)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext(Function<Throwable, Flowable<ResponseRegister>> { Flowable.error(Callable { it }) })
            .subscribeWith(disposableSubscriber(
                { res: ResponseRegister -> callback.onSuccess(res) },
                { err: Throwable -> callback.onError(err) }))



}
