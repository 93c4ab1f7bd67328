/*
 * Passes each JoinMemberResponse to the callback's onSuccess as it is, so it fits a
 * (JoinMemberResponse) -> Unit slot.
 */
package com.startapp.startappmobile.services

import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.data.remote.JoinMemberResponse

internal class MyCommunityServiceInsertNewsOnNext(private val callback: NetworkCallback<JoinMemberResponse>):Function1<JoinMemberResponse, Unit> {
    override fun invoke(response: JoinMemberResponse) {
        callback.onSuccess(response)
    }
}
