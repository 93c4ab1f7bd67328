/*
 * Passes each BaseResponse<List<NewsForHome>> to the callback's onSuccess without looking inside,
 * so an empty list or a failed status reaches the callback as it is.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.NewsForHome

internal class MyCommunityServiceShowNewsForHomeOnNext(private val callback: NetworkCallback<BaseResponse<List<NewsForHome>>>):Function1<BaseResponse<List<NewsForHome>>, Unit> {
    override fun invoke(response: BaseResponse<List<NewsForHome>>) {
        callback.onSuccess(response)
    }
}
