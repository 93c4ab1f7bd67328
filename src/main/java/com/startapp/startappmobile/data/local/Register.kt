/*
 * Payload that Gson writes to JSON, renaming fields to snake_case keys and birthDate to
 * tanggal_lahir. gender and photo may be null, and Gson skips nulls by default; password is the
 * only reassignable field.
 */
package com.startapp.startappmobile.data.local

import com.google.gson.annotations.SerializedName

data class Register(
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("password")
        var password: String,
        @SerializedName("tanggal_lahir")
        val birthDate: String,
        @SerializedName("gender")
        val gender: String?,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("photo")
        val photo: String?
)
