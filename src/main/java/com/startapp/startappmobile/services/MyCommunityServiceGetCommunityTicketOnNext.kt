/*
 * Function object that hands each BaseResponse<List<CommunityTicketResponse>> it is invoked with
 * to the wrapped callback's onSuccess; an empty list is passed through like any other.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.CommunityTicketResponse

internal class MyCommunityServiceGetCommunityTicketOnNext(private val callback: NetworkCallback<BaseResponse<List<CommunityTicketResponse>>>) :
    (BaseResponse<List<CommunityTicketResponse>>) -> Unit {
    override fun invoke(response: BaseResponse<List<CommunityTicketResponse>>) {
        callback.onSuccess(response)
    }
}
