/*
 * Passes each BaseResponse<Boolean> to the callback's onSuccess as it is. Any check of whether the
 * status inside reports failure is left to the callback.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse

internal class MyCommunityServiceIsboughtOnNext(private val callback: NetworkCallback<BaseResponse<Boolean>>):Function1<BaseResponse<Boolean>, Unit> {
    override fun invoke(response: BaseResponse<Boolean>) {
        callback.onSuccess(response)
    }
}
