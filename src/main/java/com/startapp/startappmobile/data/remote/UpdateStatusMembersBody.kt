/*
 * Holds a member status update that Gson writes as JSON under the keys userid, id_komunitas and
 * status.
 */
package com.startapp.startappmobile.data.remote

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateStatusMembersBody(
    @SerializedName("userid")
    val userid: Int,
    @SerializedName("id_komunitas")
    val id_komunitas: Int,
    @SerializedName("status")
    val status: String
) : Parcelable
