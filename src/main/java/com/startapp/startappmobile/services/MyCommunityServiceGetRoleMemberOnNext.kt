/*
 * Function1 that passes each BaseResponse<String> it receives to the wrapped callback's onSuccess,
 * unchanged and without a null check.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse

internal class MyCommunityServiceGetRoleMemberOnNext(private val callback: NetworkCallback<BaseResponse<String>>) : Function1<BaseResponse<String>, Unit> {
    override fun invoke(response: BaseResponse<String>) {
        callback.onSuccess(response)
    }
}
