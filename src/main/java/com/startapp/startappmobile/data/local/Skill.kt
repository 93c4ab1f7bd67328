/*
 * Links a skill name to a user id and topic id from snake_case JSON keys, and is Parcelable
 * through @Parcelize; id_user parses as Int while id_topic stays String.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Skill(
    @SerializedName("skill") val skill: String,
    @SerializedName("id_user") val id_user: Int,
    @SerializedName("id_topic") val id_topic: String
):Parcelable
