package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback

/**
 * Error handler that forwards the Throwable unchanged to callback.onError.
 */
internal class MyCommunityServiceSearchCommunitybycategoryClosure3(private val callback: NetworkCallback): Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }
}
