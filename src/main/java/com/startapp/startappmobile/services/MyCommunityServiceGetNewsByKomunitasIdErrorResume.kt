/*
 * Maps any Throwable of a BaseResponse<List<News>> stream to a Flowable that emits nothing and
 * fails with that same Throwable, supplied by the Callable.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.News
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal object MyCommunityServiceGetNewsByKomunitasIdErrorResume : Function<Throwable, Publisher<out BaseResponse<List<News>>>> {

    override fun apply(it: Throwable): Flowable<BaseResponse<List<News>>> {
        return Flowable.error(Callable { it })
    }

}
