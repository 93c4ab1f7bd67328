/*
 * Generic wrapper holding a nullable payload of type T beside message and status strings.
 */
package com.startapp.startappmobile.data.local

class BaseResponse<T> {
    var data: T? = null
    var message: String? = null
    var status :String? = null
}
