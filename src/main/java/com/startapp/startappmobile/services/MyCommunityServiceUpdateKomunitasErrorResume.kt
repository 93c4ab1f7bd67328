/*
 * Fits Flowable.onErrorResumeNext for BaseResponse<Boolean> streams: the failure becomes a
 * Flowable that fails again, and its Callable gives each subscriber the same captured throwable.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal object MyCommunityServiceUpdateKomunitasErrorResume : Function<Throwable, Publisher<out BaseResponse<Boolean>>> {
    override fun apply(it: Throwable): Flowable<BaseResponse<Boolean>> {
        return Flowable.error(Callable { it })
    }
}
