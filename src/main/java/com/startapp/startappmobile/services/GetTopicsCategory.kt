/*
 * Fetches a list of topic categories from a caller-supplied URL and reports the result through a
 * NetworkCallback. The Api Flowable passes through NetworkCallTransformer, and a subscriber sends
 * each emitted list to onSuccess and any error to onError.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

class GetTopicsCategory(private val api: Api) {

    fun gettopicscategory(
        url: String,
        callback: NetworkCallback<List<TopicsCategoryResponse>>,
    ): Disposable {
        // Any error is re-emitted as the same throwable, so onError gets the original failure;
        // dispose the returned Disposable to stop callbacks.
        return api.GetCategoriDynamicUrlSync(url)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { error: Throwable -> Flowable.error<List<TopicsCategoryResponse>>(Callable { error }) }
            .subscribeWith(disposableSubscriber(
                onNext = { response: List<TopicsCategoryResponse> -> callback.onSuccess(response) },
                onError = { error: Throwable -> callback.onError(error) }
            ))
    }
}
