/*
 * User location read by Gson: the ID key fills id, the other keys match their field names, and the
 * coordinates parse as Doubles.
 */
package com.startapp.startappmobile.data.local

import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("ID")
        val id: Int,
        @SerializedName("id_user")
        val id_user: Int,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double
)
