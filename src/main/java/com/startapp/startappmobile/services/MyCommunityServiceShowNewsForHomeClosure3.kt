package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback

/**
 * Error handler: passes the Throwable unchanged to the callback's onError.
 */
internal class MyCommunityServiceShowNewsForHomeClosure3(private val callback: NetworkCallback) : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }

}
