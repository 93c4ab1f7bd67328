/*
 * Queries the Api for people near a latitude/longitude point, passing jarak along unchanged, and
 * delivers the BaseResponse to a NetworkCallback. The request is composed with
 * NetworkCallTransformer before subscription, and each emitted value reaches onSuccess while any
 * error reaches onError.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.People
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class GetNearestService(private val api: Api) {
    fun getnearest(token: String,lat:Double,lng:Double,jarak:Int, callback: NetworkCallback<in BaseResponse<List<People>>>): Disposable {
        return api.getnearstuser(token,lat,lng,jarak)
                .compose(NetworkCallTransformer())
                .onErrorResumeNext { throwable: Throwable -> Flowable.error { throwable } }
                .subscribeWith(disposableSubscriber(
                        onNext = { objects -> callback.onSuccess(objects) },
                        onError = { exception -> callback.onError(exception) }
                ))
    }
}
