/*
 * Passes each BaseResponse<Boolean> to the callback's onSuccess unchanged. Whether the Boolean
 * inside is true is left for the callback to check.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse

internal class MyCommunityServiceUpdateKomunitasOnNext(private val callback: NetworkCallback<BaseResponse<Boolean>>) : Function1<BaseResponse<Boolean>, Unit> {
    override fun invoke(response: BaseResponse<Boolean>) {
        callback.onSuccess(response)
    }
}
