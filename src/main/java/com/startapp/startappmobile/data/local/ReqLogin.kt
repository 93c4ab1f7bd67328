/*
 * Holds the email and password that Gson writes under exactly those JSON keys.
 */
package com.startapp.startappmobile.data.local

import com.google.gson.annotations.SerializedName

data class ReqLogin (
        @SerializedName("email") val email: String,
        @SerializedName("password") val password: String

)
