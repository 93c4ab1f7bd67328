/*
 * A (Throwable) -> Unit that holds a NetworkCallback<BaseResponse<List<News>>> and forwards each
 * Throwable it receives to that callback's onError.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.News

import com.pellanex.startapp.services.NetworkCallback

internal class MyCommunityServiceGetNewsByKomunitasIdOnError(private val callback: NetworkCallback<BaseResponse<List<News>>>) : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }

}
