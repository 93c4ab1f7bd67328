/*
 * Error-resume function for a stream of BaseResponse<List<CommunityTicketResponse>>; it supplies
 * no replacement list, empty or otherwise.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.CommunityTicketResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal object MyCommunityServiceGetCommunityTicketErrorResume :
    Function<Throwable, Publisher<out BaseResponse<List<CommunityTicketResponse>>>> {
    override fun apply(it: Throwable): Flowable<BaseResponse<List<CommunityTicketResponse>>> {
        // Flowable.error with a Callable yields the given Throwable to each subscriber, so the
        // stream still fails.
        return Flowable.error(Callable { it })
    }
}
