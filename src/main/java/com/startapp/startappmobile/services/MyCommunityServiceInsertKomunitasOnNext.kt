/*
 * Passes each ResponseRegister to the callback's onSuccess unchanged, so the class can stand where
 * a (ResponseRegister) -> Unit is expected.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.remote.ResponseRegister

internal class MyCommunityServiceInsertKomunitasOnNext(private val callback: NetworkCallback<ResponseRegister>): Function1<ResponseRegister, Unit>{
    override fun invoke(response: ResponseRegister) {
        callback.onSuccess(response)
    }
}
