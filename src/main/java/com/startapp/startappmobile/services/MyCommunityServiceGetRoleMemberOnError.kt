/*
 * The callback is star-projected, so any NetworkCallback fits; invoking this passes the Throwable
 * to its onError.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse

import com.pellanex.startapp.services.NetworkCallback

internal class MyCommunityServiceGetRoleMemberOnError(private val callback: NetworkCallback<*>) : Function1<Throwable, Unit>{
    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }
}
