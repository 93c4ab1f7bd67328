/*
 * Holds a NetworkCallback and, when invoked as (Throwable) -> Unit, passes the Throwable to its
 * onError without wrapping or logging it.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse

import com.pellanex.startapp.services.NetworkCallback

internal class MyCommunityServiceEditEventsOnError(private val callback: NetworkCallback<BaseResponse<Boolean>>) :
    (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }
}
