/*
 * Maps a Throwable from a BaseResponse<List<Events>> Flowable to one that fails with the same
 * Throwable, emitting no items and no empty-list fallback.
 */
package com.startapp.startappmobile.services

import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Events
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

internal object MyCommunityServiceGetEventByKomunitasErrorResume : Function<Throwable, Publisher<out BaseResponse<List<Events>>>> {

    override fun apply(it: Throwable): Flowable<BaseResponse<List<Events>>> {
        return Flowable.error(Callable { it })
    }

}
