/*
 * Passes each BaseResponse<List<SearchCommunityResponse>> to the callback's onSuccess unchanged.
 * An empty list or a failed status inside arrives there too, since nothing is checked.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.SearchCommunityResponse

internal class MyCommunityServiceSearchCommunitybycategoryOnNext(private val callback: NetworkCallback<BaseResponse<List<SearchCommunityResponse>>>):Function1<BaseResponse<List<SearchCommunityResponse>>, Unit> {
    override fun invoke(response: BaseResponse<List<SearchCommunityResponse>>) {
        callback.onSuccess(response)
    }
}
