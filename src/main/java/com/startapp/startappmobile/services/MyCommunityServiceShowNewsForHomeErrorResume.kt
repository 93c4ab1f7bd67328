/*
 * Fits Flowable.onErrorResumeNext for a stream of BaseResponse<List<NewsForHome>>: a failure is
 * swapped for a Flowable that fails again, and the Callable gives each subscriber the same
 * throwable.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.remote.NewsForHome
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal object MyCommunityServiceShowNewsForHomeErrorResume : Function<Throwable, Publisher<out BaseResponse<List<NewsForHome>>>> {
    override fun apply(it: Throwable): Flowable<BaseResponse<List<NewsForHome>>> {
        return Flowable.error(Callable { it })
    }
}
