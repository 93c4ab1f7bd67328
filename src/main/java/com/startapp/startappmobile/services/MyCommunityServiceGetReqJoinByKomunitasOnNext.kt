/*
 * Function1 that forwards each BaseResponse<MutableList<ReqJoinCommunity>> to the wrapped
 * callback's onSuccess; the response and its list are handed over as the same objects, not copied.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.ReqJoinCommunity

internal class MyCommunityServiceGetReqJoinByKomunitasOnNext(private val callback: NetworkCallback<BaseResponse<MutableList<ReqJoinCommunity>>>) : Function1<BaseResponse<MutableList<ReqJoinCommunity>>, Unit> {
    override fun invoke(response: BaseResponse<MutableList<ReqJoinCommunity>>) {
        callback.onSuccess(response)
    }
}
