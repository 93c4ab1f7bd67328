/*
 * Wraps a NetworkCallback<BaseResponse<List<Events>>> as a Kotlin function; invoking it sends the
 * response, with its list as received, to onSuccess.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Events

internal class MyCommunityServiceGetEventByKomunitasOnNext(private val callback: NetworkCallback<BaseResponse<List<Events>>>) : (BaseResponse<List<Events>>) -> Unit {
    override fun invoke(response:BaseResponse<List<Events>>) {
        callback.onSuccess(response)
    }
}
