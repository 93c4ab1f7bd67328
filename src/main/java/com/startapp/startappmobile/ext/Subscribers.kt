/*
 * Wraps two lambdas in a DisposableSubscriber; completion is ignored, so callers hear only of
 * items and errors.
 */
package com.startapp.startappmobile.ext

import io.reactivex.subscribers.DisposableSubscriber

fun <T> disposableSubscriber(onNext: (T) -> Unit, onError: (Throwable) -> Unit): DisposableSubscriber<T> =
        object : DisposableSubscriber<T>() {
            override fun onNext(t: T) = onNext(t)
            override fun onError(t: Throwable) = onError(t)
            override fun onComplete() {}
        }
