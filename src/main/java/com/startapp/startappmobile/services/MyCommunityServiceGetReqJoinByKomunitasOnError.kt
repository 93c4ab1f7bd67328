/*
 * The callback is star-projected, so a NetworkCallback of any type argument fits; only onError is
 * called, with the Throwable unchanged.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.ReqJoinCommunity

import com.pellanex.startapp.services.NetworkCallback

internal class MyCommunityServiceGetReqJoinByKomunitasOnError(private val callback: NetworkCallback<*>) : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }
}
