/*
 * Receives either the successful response or the Throwable from a service call.
 */
package com.pellanex.startapp.services

interface NetworkCallback<in T> {

    fun onSuccess(response: T)

    fun onError(e: Throwable)
    
}
