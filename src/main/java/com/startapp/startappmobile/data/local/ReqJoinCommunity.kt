/*
 * Entry that Gson maps from the ID, first_name, last_name, photo and interests keys; photo and
 * interests are nullable, so absent keys leave them null.
 */
package com.startapp.startappmobile.data.local

import com.google.gson.annotations.SerializedName

data class ReqJoinCommunity(
        @SerializedName("ID")
        val iD: Int,
        @SerializedName("first_name")
        val first_name: String,
        @SerializedName("last_name")
        val last_name: String,
        @SerializedName("photo")
        val photo: String?,
        @SerializedName("interests")
        val interests: List<InterestInt>?
)
