/*
 * Friend entry that Gson fills from the ID, first_name, last_name and picture keys; @Parcelize
 * writes its Parcelable code so it can be passed in a Bundle.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetFriends(
        @SerializedName("ID")
        val ID: Int,
        @SerializedName("first_name")
        val first_name: String,
        @SerializedName("last_name")
        val last_name: String,
        @SerializedName("picture")
        val picture: String
) : Parcelable
