/*
 * Turns a NetworkCallback of any type argument into a (Throwable) -> Unit function.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse

import com.pellanex.startapp.services.NetworkCallback

/**
 * Error handler: forwards the throwable to onError unchanged.
 */
internal class MyCommunityServiceUpdateKomunitasOnError(private val callback: NetworkCallback<*>) : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        // The star projection still allows this call, since onError's parameter does not use the
        // type argument.
        callback.onError(exception)
    }
}
