/*
 * Holds one person record decoded by Gson and made Parcelable by @Parcelize.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * id is read as a String, unlike the Int id of PeopleWithMatchInterest, and interests holds
 * InterestInt entries.
 */
@Parcelize
data class People(
    @SerializedName("id")
    val id: String,
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("last_name")
    val last_name: String,
    @SerializedName("picture")
    val picture: String,
    @SerializedName("interests")
    val interests: List<InterestInt>,
    @SerializedName("distance")
    val distance: Double
): Parcelable
