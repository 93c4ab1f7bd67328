/*
 * Holds a user profile read from JSON by Gson, each property filled from the key named in its
 * @SerializedName, and is Parcelable so it can be passed between Android components.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetUserIDResponse(
        @SerializedName("first_name")
        val first_name: String,
        @SerializedName("last_name")
        val last_name: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("alamat")
        val alamat: String,
        @SerializedName("interests")
        val interests: List<Interest>,
        @SerializedName("pekerjaan")
        val pekerjaan: String,
        @SerializedName("skill")
        val skill: String,
        @SerializedName("photo")
        val photo: String,
        @SerializedName("isfriend")
        val isfriend: Boolean
): Parcelable
