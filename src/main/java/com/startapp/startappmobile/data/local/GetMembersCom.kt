/*
 * Member row that Gson reads from JSON, holding member_id and userid as separate Ints. interests
 * is nullable, so a missing or null interests key leaves it null rather than an empty list.
 */
package com.startapp.startappmobile.data.local

import com.google.gson.annotations.SerializedName

data class GetMembersCom(
        @SerializedName("member_id")
        val member_id: Int,
        @SerializedName("userid")
        val userid: Int,
        @SerializedName("first_name")
        val first_name: String,
        @SerializedName("last_name")
        val last_name: String,
        @SerializedName("picture")
        val picture: String,
        @SerializedName("joindate")
        val joindate: String,
        @SerializedName("interests")
        val interests: List<InterestInt>?
)
