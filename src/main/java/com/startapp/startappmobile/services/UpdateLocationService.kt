/*
 * Sends a token and a Location through Api.updatelocation and reports the result to a
 * NetworkCallback. It returns the subscription as a Disposable so the caller can cancel it.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BlankResponse
import com.startapp.startappmobile.data.local.Location
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

class UpdateLocationService(private val api: Api) {
    fun updatelocation(token: String, location: Location, callback: NetworkCallback<BlankResponse>): Disposable {
        return api.updatelocation(token, location)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { t: Throwable -> Flowable.error(Callable { t }) }
            .subscribeWith(disposableSubscriber({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            }))
    }
}
