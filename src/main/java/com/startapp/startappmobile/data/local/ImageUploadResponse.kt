/*
 * Carries the status, message and filename keys of an image upload's JSON reply.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Not a data class, so equals compares references rather than field values.
 */
@Parcelize
class ImageUploadResponse(
        @SerializedName("status")
        val status: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("filename")
        val filename: String
) : Parcelable
