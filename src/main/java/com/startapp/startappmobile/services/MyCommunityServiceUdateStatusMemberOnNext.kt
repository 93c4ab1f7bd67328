/*
 * Passes each BaseResponse<Boolean> to the callback's onSuccess. A false value or a failed status
 * inside still goes to onSuccess.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse

internal class MyCommunityServiceUdateStatusMemberOnNext(private val callback: NetworkCallback<BaseResponse<Boolean>>) : (BaseResponse<Boolean>) -> Unit {

    override fun invoke(response: BaseResponse<Boolean>) {
        callback.onSuccess(response)
    }

}
