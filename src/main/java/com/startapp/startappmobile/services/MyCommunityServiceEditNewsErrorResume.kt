/*
 * Returns Flowable.error for any Throwable of a BaseResponse<Boolean> stream; the Callable
 * supplies that same Throwable, so the original error propagates unchanged.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal object MyCommunityServiceEditNewsErrorResume :
    Function<Throwable, Publisher<out BaseResponse<Boolean>>> {
    override fun apply(it: Throwable): Flowable<BaseResponse<Boolean>> {
        return Flowable.error(Callable { it })
    }
}
