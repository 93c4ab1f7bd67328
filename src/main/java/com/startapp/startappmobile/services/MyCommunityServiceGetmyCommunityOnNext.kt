/*
 * Function1 that forwards each BaseResponse<MutableList<KomunitasByUser>> to the wrapped
 * callback's onSuccess; the mutable list is passed on as the same object, not copied.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.KomunitasByUser

internal class MyCommunityServiceGetmyCommunityOnNext(private val callback: NetworkCallback<BaseResponse<MutableList<KomunitasByUser>>>): Function1<BaseResponse<MutableList<KomunitasByUser>>, Unit>{
    override fun invoke(response: BaseResponse<MutableList<KomunitasByUser>>) {
        callback.onSuccess(response)
    }
}
