/*
 * Passes each Throwable to the onError of the NewsForHome callback. The declared supertype
 * (Throwable) -> Unit is the same type as Function1<Throwable, Unit>.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.NewsForHome

import com.pellanex.startapp.services.NetworkCallback

internal class MyCommunityServiceShowNewsForHomeOnError(private val callback: NetworkCallback<BaseResponse<List<NewsForHome>>>) : (Throwable) -> Unit {

    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }

}
