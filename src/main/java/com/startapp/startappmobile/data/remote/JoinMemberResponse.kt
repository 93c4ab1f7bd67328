/*
 * Holds the status and message Gson maps from a join reply, and is Parcelable so it can pass
 * between Android components.
 */
package com.startapp.startappmobile.data.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class JoinMemberResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String
): Parcelable
