/*
 * Function object holding a NetworkCallback<JoinMemberResponse>; invoking it with a Throwable
 * calls that callback's onError with it, once.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.remote.JoinMemberResponse

import com.pellanex.startapp.services.NetworkCallback

internal class MyCommunityServiceInsertJoinMemberOnError(private val callback: NetworkCallback<JoinMemberResponse>): Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        callback.onError(exception)
    }
}
