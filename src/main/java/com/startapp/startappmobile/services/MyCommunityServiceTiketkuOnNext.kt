/*
 * Passes each BaseResponse<List<TicketResponse>> to the callback's onSuccess untouched. Its
 * function supertype lets it be passed wherever a plain Kotlin lambda of that shape is taken.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.TicketResponse

internal class MyCommunityServiceTiketkuOnNext(private val callback: NetworkCallback<BaseResponse<List<TicketResponse>>>) : (BaseResponse<List<TicketResponse>>) -> Unit {
    override fun invoke(response: BaseResponse<List<TicketResponse>>) {
        callback.onSuccess(response)
    }
}
