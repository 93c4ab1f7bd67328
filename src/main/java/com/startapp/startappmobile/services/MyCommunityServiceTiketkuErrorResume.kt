/*
 * Fits Flowable.onErrorResumeNext for a stream of BaseResponse<List<TicketResponse>>: a failure is
 * swapped for a Flowable that fails again, and each subscriber gets the same throwable from the
 * Callable.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.TicketResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal object MyCommunityServiceTiketkuErrorResume : Function<Throwable, Publisher<out BaseResponse<List<TicketResponse>>>> {

    override fun apply(it: Throwable): Flowable<BaseResponse<List<TicketResponse>>> {
        return Flowable.error(Callable { it })
    }

}
