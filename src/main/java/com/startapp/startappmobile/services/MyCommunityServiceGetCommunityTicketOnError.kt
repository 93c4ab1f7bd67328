/*
 * Routes any throwable from the ticket-list stream to the callback's onError, unchanged.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.CommunityTicketResponse

import com.pellanex.startapp.services.NetworkCallback

/**
 * Hands the stream's throwable straight to the callback's error path.
 */
internal class MyCommunityServiceGetCommunityTicketOnError(private val callback: NetworkCallback<BaseResponse<List<CommunityTicketResponse>>>) :
    (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // The callback here has the same type as the one in the matching OnNext handler, so one
        // callback can serve both paths.
        callback.onError(exception)
    }
}
