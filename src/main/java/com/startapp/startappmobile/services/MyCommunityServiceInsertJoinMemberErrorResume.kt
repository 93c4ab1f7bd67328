/*
 * Maps a Throwable from a JoinMemberResponse Flowable to Flowable.error of that same Throwable, so
 * subscribers get the original failure and no substitute response.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.remote.JoinMemberResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal object MyCommunityServiceInsertJoinMemberErrorResume : Function<Throwable, Publisher<out JoinMemberResponse>> {
    override fun apply(it: Throwable): Flowable<JoinMemberResponse> {
        return Flowable.error(Callable { it })
    }
}
