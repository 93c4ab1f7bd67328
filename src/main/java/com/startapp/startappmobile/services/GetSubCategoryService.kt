/*
 * Requests subcategories from a URL given by the caller rather than from a fixed endpoint, then
 * forwards the SubCategoryResponse or the error to a NetworkCallback. Unlike the other services,
 * no token is sent and the response is not wrapped in BaseResponse.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallTransformer
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.Api
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.ext.disposableSubscriber
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable

class GetSubCategoryService(private val api: Api) {
    fun getsubcategory(url: String, callback: NetworkCallback<SubCategoryResponse>): Disposable {
        // The url is handed to the Api exactly as given, so the caller has to build a complete
        // address.
        return api.GetSubCategoriDynamicUrlSync(url)
            .compose(NetworkCallTransformer())
            .onErrorResumeNext { t: Throwable ->
                Flowable.error(Callable { t })
            }
            .subscribeWith(disposableSubscriber<SubCategoryResponse>({
                callback.onSuccess(it)
            }, {
                callback.onError(it)
            }))
    }

}
