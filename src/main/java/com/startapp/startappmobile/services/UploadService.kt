/*
 * Uploads a multipart image for an id to one of two fixed upload URLs through Api, and passes each
 * ImageUploadResponse or error on to a NetworkCallback. Both methods build the same chain and
 * differ only in the Api call and the URL string. Each returns the Disposable that the caller
 * keeps to cancel the request.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.local.ImageUploadResponse
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable
import okhttp3.MultipartBody

class UploadService(private val api: Api) {
    fun Uploadimageuser(id: String, image: MultipartBody.Part, callback: NetworkCallback<ImageUploadResponse>): Disposable {
        return api.uploadpictuser("http://api.service.example:3001/upload-user-image", id, image)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { t: Throwable -> Flowable.error(Callable { t }) }
            .subscribeWith(disposableSubscriber({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            }))
    }

    fun Uploadimagekomunitas(id: String, image: MultipartBody.Part, callback: NetworkCallback<ImageUploadResponse>): Disposable{
        return api.uploadpictkomunitas("http://api.service.example:3001/upload-komunitas-image",id,image)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { t: Throwable -> Flowable.error(Callable { t }) }
            .subscribeWith(disposableSubscriber({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            }))
    }
}
