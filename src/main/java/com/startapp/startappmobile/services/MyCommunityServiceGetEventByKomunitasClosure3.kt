package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback

/**
 * Error handler: hands the Throwable, as caught, to onError.
 */
internal class MyCommunityServiceGetEventByKomunitasClosure3(private val callback: NetworkCallback) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }
}
