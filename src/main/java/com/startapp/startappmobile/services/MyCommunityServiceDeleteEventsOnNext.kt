/*
 * Invoking this function object with a BaseResponse<Boolean> forwards that response to the wrapped
 * callback's onSuccess and returns Unit.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse

internal class MyCommunityServiceDeleteEventsOnNext(private val callback: NetworkCallback<BaseResponse<Boolean>>) :
    (BaseResponse<Boolean>) -> Unit {
    override fun invoke(response: BaseResponse<Boolean>) {
        callback.onSuccess(response)
    }
}
