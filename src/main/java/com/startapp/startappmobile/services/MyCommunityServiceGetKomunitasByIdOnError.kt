/*
 * Wraps a NetworkCallback<BaseResponse<Komunitas>> as (Throwable) -> Unit; each invocation reports
 * the Throwable through onError exactly once and does nothing else.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Komunitas

import com.pellanex.startapp.services.NetworkCallback

internal class MyCommunityServiceGetKomunitasByIdOnError(private val callback: NetworkCallback<BaseResponse<Komunitas>>) : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }

}
