/*
 * Passes each Throwable to the onError of a BaseResponse<Boolean> callback, with no logging or
 * retry on the way.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse

import com.pellanex.startapp.services.NetworkCallback

internal class MyCommunityServiceIsboughtOnError(private val callback: NetworkCallback<BaseResponse<Boolean>>): Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }
}
