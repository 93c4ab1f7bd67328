/*
 * Forwards a failure from the event-list stream to the callback's onError, with the same callback
 * type as the success handler.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Events

import com.pellanex.startapp.services.NetworkCallback

/**
 * Error handler: hands the Throwable, as caught, to onError.
 */
internal class MyCommunityServiceGetEventByKomunitasOnError(private val callback: NetworkCallback<BaseResponse<List<Events>>>) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // Nothing is logged or mapped, so the caller sees the raw exception.
        callback.onError(exception)
    }
}
