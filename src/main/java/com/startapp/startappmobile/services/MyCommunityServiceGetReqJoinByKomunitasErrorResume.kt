/*
 * Error-resume function for a BaseResponse<MutableList<ReqJoinCommunity>> Flowable; apply returns
 * Flowable.error, whose Callable hands the received Throwable to each subscriber, so no fallback
 * list is emitted.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.ReqJoinCommunity
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal object MyCommunityServiceGetReqJoinByKomunitasErrorResume : Function<Throwable, Publisher<out BaseResponse<MutableList<ReqJoinCommunity>>>> {

    override fun apply(it: Throwable): Flowable<BaseResponse<MutableList<ReqJoinCommunity>>> {
        return Flowable.error(Callable { it })
    }

}
