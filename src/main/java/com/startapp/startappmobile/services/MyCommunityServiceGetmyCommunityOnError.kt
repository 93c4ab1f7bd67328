/*
 * Takes a star-projected NetworkCallback, so callbacks of any type argument fit; invoking it
 * reports the Throwable through onError and nothing else.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.KomunitasByUser

import com.pellanex.startapp.services.NetworkCallback

internal class MyCommunityServiceGetmyCommunityOnError(private val callback: NetworkCallback<*>):Function1<Throwable,Unit>{
    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }
}
