/*
 * Fits Flowable.onErrorResumeNext for BaseResponse<Boolean> streams: a failure is swapped for a
 * Flowable that fails again, and the Callable hands each subscriber the same throwable.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal object MyCommunityServiceUdateStatusMemberErrorResume : Function<Throwable, Publisher<out BaseResponse<Boolean>>> {

    override fun apply(it: Throwable): Flowable<BaseResponse<Boolean>> {
        return Flowable.error(Callable { it })
    }

}
