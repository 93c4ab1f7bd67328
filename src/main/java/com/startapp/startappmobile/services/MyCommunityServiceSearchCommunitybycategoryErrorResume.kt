/*
 * Fits Flowable.onErrorResumeNext for streams of a BaseResponse that holds a
 * SearchCommunityResponse list: the failure becomes a new Flowable that fails again, and the
 * Callable gives each subscriber the same throwable.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.SearchCommunityResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal object MyCommunityServiceSearchCommunitybycategoryErrorResume : Function<Throwable, Publisher<out BaseResponse<List<SearchCommunityResponse>>>> {
    override fun apply(it: Throwable): Flowable<BaseResponse<List<SearchCommunityResponse>>> {
        return Flowable.error(Callable { it })
    }
}
