/*
 * Sends each news-list response to the callback's onSuccess without change. The matching OnError
 * handler uses the same callback type.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.News

/**
 * Success handler: hands the news-list response, unchanged, to onSuccess.
 */
internal class MyCommunityServiceGetNewsByKomunitasIdOnNext(private val callback:  NetworkCallback<BaseResponse<List<News>>>) : (BaseResponse<List<News>>) -> Unit {

    override fun invoke(response:BaseResponse<List<News>>) {
        // An empty news list still goes to onSuccess, because the list is never inspected.
        callback.onSuccess(response)
    }

}
