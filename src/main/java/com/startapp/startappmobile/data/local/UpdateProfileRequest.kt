/*
 * Holds profile fields for an update, with @SerializedName mapping the camelCase properties to
 * snake_case JSON keys.
 */
package com.startapp.startappmobile.data.local

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so single fields can change after construction, and none is nullable.
 */
data class UpdateProfileRequest(
    @SerializedName("first_name") var firstName: String,
    @SerializedName("last_name") var lastName: String,
    @SerializedName("gender") var gender: String,
    @SerializedName("pekerjaan") var pekerjaan: String,
    @SerializedName("tempat_lahir") var tempatLahir: String,
    @SerializedName("tanggal_lahir") var tanggalLahir: String,
    @SerializedName("alamat") var alamat: String
)
