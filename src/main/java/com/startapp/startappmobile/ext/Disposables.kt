/*
 * Disposes a CompositeDisposable only when it is non-null and not already disposed; Java callers
 * use safeDisposeOf.
 */
package com.startapp.startappmobile.ext

import io.reactivex.disposables.CompositeDisposable

fun CompositeDisposable?.safeDispose() {
    if (this != null && !isDisposed) dispose()
}

@JvmName("safeDisposeOf")
fun safeDispose(disposables: CompositeDisposable?) = disposables.safeDispose()
