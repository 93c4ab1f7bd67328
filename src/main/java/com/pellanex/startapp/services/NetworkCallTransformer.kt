/*
 * Gives every service call the same threading: requests run on the IO scheduler, and results
 * arrive on the Android main thread.
 */
package com.pellanex.startapp.services

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

class NetworkCallTransformer<T> : FlowableTransformer<T, T> {

    override fun apply(upstream: Flowable<T>): Publisher<T> {
        // cache() replays results that were already emitted to later subscribers instead of
        // starting a second request.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .cache()
    }

}
