/*
 * Fits Flowable.onErrorResumeNext for ResponseRegister streams: the failure is swapped for a
 * Flowable that fails again, its Callable giving each subscriber the same throwable.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.remote.ResponseRegister
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal object MyCommunityServiceInsertKomunitasErrorResume: Function<Throwable, Publisher<out ResponseRegister>>{
    override fun apply(it: Throwable): Flowable<ResponseRegister> {
        return Flowable.error(Callable { it })
    }

}
