/*
 * Presents a NetworkCallback for BaseResponse<List<TicketResponse>> results as a Kotlin
 * (Throwable) -> Unit, so it fits any parameter of that function type.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.TicketResponse

import com.pellanex.startapp.services.NetworkCallback

/**
 * Error handler: hands the Throwable, as caught, to onError.
 */
internal class MyCommunityServiceTiketkuOnError(private val callback: NetworkCallback<BaseResponse<List<TicketResponse>>>) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // An exception thrown by onError propagates to the caller.
        callback.onError(exception)
    }
}
