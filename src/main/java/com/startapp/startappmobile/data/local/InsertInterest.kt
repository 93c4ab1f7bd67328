/*
 * Pairs a topic id with interest text for JSON, writing the property id under the key id_topic.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InsertInterest(
        @SerializedName("id_topic")
        val id: String,
        @SerializedName("interest")
        val interest: String
) : Parcelable
