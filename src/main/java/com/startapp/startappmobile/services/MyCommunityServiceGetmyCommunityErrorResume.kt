/*
 * Error-resume function for a BaseResponse<MutableList<KomunitasByUser>> Flowable; it substitutes
 * no list, but returns Flowable.error, whose Callable yields the same Throwable on each
 * subscription.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.KomunitasByUser
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal  object MyCommunityServiceGetmyCommunityErrorResume: Function<Throwable, Publisher<out BaseResponse<MutableList<KomunitasByUser>>>> {
    override fun apply(it: Throwable): Flowable<BaseResponse<MutableList<KomunitasByUser>>> {
        return Flowable.error(Callable { it })
    }
}
