/*
 * Maps a login reply's status, message and data object onto Kotlin names, with the data object
 * read as a User.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName
import com.startapp.startappmobile.data.local.User

data class LoginResponse(
    @SerializedName("status")
    val statusResults:String,
    @SerializedName("message")
    val messageResult: String,
    @SerializedName("data")
    val results: User
)
