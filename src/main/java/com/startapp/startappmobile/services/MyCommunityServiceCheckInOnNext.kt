/*
 * Adapts a NetworkCallback into a (BaseResponse<CheckinResponse>) -> Unit; invoking it passes the
 * response, as received, to the callback's onSuccess with no null or status check.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.CheckinResponse

internal class MyCommunityServiceCheckInOnNext(private val callback: NetworkCallback<BaseResponse<CheckinResponse>>) :
    (BaseResponse<CheckinResponse>) -> Unit {
    override fun invoke(response: BaseResponse<CheckinResponse>) {
        callback.onSuccess(response)
    }
}
