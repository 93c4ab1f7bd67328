/*
 * Error-resume function for a BaseResponse<String> Flowable; the returned Flowable fails with the
 * same Throwable it received, so the error propagates unchanged.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal object MyCommunityServiceGetRoleMemberErrorResume : Function<Throwable, Publisher<out BaseResponse<String>>> {
    override fun apply(it: Throwable): Flowable<BaseResponse<String>> {
        return Flowable.error(Callable { it })
    }
}
