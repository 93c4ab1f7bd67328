/*
 * Payload that Gson serializes under keys equal to the field names: userid and id_komunitas as
 * Ints, and joindate, role, status and keterangan as non-null strings.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName

data class InsertJoinMemberRequest(
        @SerializedName("userid")
        val userid: Int,
        @SerializedName("id_komunitas")
        val id_komunitas: Int,
        @SerializedName("joindate")
        val joindate: String,
        @SerializedName("role")
        val role: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("keterangan")
        val keterangan: String
)
