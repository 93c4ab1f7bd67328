/*
 * Gson fills this Parcelable record from JSON keys named in each @SerializedName, including a
 * nested Events object under "event".
 */
package com.startapp.startappmobile.data.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.startapp.startappmobile.data.local.Events
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_id")
    val user_id: Int,
    @SerializedName("event_id")
    val event_id: Int,
    @SerializedName("tanggal_bayar")
    val tanggal_bayar: String,
    @SerializedName("jumlah_uang")
    val jumlah_uang: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("event")
    val event: Events
) : Parcelable
