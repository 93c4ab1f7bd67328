/*
 * Error-resume function for a BaseResponse<CheckinResponse> Flowable that supplies no fallback
 * value, so a failure still ends the stream as an error.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.CheckinResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal object MyCommunityServiceCheckInErrorResume :
    Function<Throwable, Publisher<out BaseResponse<CheckinResponse>>> {
    override fun apply(it: Throwable): Flowable<BaseResponse<CheckinResponse>> {
        // The Callable returns the caught Throwable itself.
        return Flowable.error(Callable { it })
    }
}
