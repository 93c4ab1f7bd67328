/*
 * Same message and status fields as the generic wrapper, without a payload.
 */
package com.startapp.startappmobile.data.local

class BlankResponse {
    var message: String? = null
    var status: String? = null
}
