/*
 * Carries the status and message Gson reads from a registration reply.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName

data class ResponseRegister(
    @SerializedName("status")
    val statusResults: String,
    @SerializedName("message")
    val messageResult: String
)
