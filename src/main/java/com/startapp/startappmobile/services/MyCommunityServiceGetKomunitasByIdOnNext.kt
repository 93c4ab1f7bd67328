/*
 * Wraps a NetworkCallback<BaseResponse<Komunitas>> as a function of the response; each invocation
 * reports that response through onSuccess exactly once, unmodified.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Komunitas

internal class MyCommunityServiceGetKomunitasByIdOnNext(private val callback: NetworkCallback<BaseResponse<Komunitas>>) : (BaseResponse<Komunitas>) -> Unit {

    override fun invoke(response:BaseResponse<Komunitas>) {
        callback.onSuccess(response)
    }

}
