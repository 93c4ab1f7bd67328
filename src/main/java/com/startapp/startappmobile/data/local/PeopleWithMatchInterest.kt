/*
 * Holds one person decoded by Gson together with the interests they share, made Parcelable by
 * @Parcelize.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * total_match maps to tinterests and match_interests to minterest, separate from the full
 * interests list, and nothing here ties that count to the list size.
 */
@Parcelize
data class PeopleWithMatchInterest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("last_name")
    val last_name: String,
    @SerializedName("interests")
    val interests: List<InterestInt>,
    @SerializedName("total_match")
    val tinterests: Int,
    @SerializedName("match_interests")
    val minterest: List<InterestInt>,
    @SerializedName("picture")
    val picture: String,
    @SerializedName("distance")
    val distance: Double
):Parcelable
