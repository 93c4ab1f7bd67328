/*
 * Hands each Throwable to the callback's onError. The star-projected type accepts a callback of
 * any response type, since only onError is called.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.remote.ResponseRegister

import com.pellanex.startapp.services.NetworkCallback

internal class MyCommunityServiceInsertKomunitasOnError(private val callback: NetworkCallback<*>):Function1<Throwable,Unit> {
    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }
}
