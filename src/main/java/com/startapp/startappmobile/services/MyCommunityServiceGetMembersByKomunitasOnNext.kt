/*
 * Function object holding a NetworkCallback for BaseResponse<List<GetMembersCom>>; invoking it
 * passes the response straight to onSuccess, with no filtering of the member list.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetMembersCom

internal class MyCommunityServiceGetMembersByKomunitasOnNext(private val callback:  NetworkCallback<BaseResponse<List<GetMembersCom>>>) : (BaseResponse<List<GetMembersCom>>) -> Unit {

    override fun invoke(response:BaseResponse<List<GetMembersCom>>) {
        callback.onSuccess(response)
    }

}
