/*
 * Error-resume function for a BaseResponse<Komunitas> Flowable: apply returns Flowable.error whose
 * Callable yields the received Throwable, so the failure is passed on, not replaced.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Komunitas
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal object MyCommunityServiceGetKomunitasByIdErrorResume : Function<Throwable, Publisher<out BaseResponse<Komunitas>>> {

    override fun apply(it: Throwable): Flowable<BaseResponse<Komunitas>> {
        return Flowable.error(Callable { it })
    }

}
