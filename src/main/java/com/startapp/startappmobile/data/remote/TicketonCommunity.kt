/*
 * Gson maps a JSON object with capitalised ID and timestamp keys plus snake_case fields into this
 * Parcelable record.
 */
package com.startapp.startappmobile.data.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only ID is non-nullable. Every other property is nullable, so a key that is absent or null in
 * the JSON stays null here.
 */
@Parcelize
data class TicketonCommunity(
    @SerializedName("ID")
    val ID: Int,

    @SerializedName("CreatedAt")
    val CreatedAt: String?,

    @SerializedName("UpdatedAt")
    val UpdatedAt: String?,

    @SerializedName("DeletedAt")
    val DeletedAt: String?,

    @SerializedName("user_id")
    val user_id: Int?,

    @SerializedName("event_id")
    val event_id: Int?,

    @SerializedName("tanggal_bayar")
    val tanggal_bayar: String?,

    @SerializedName("jumlah_uang")
    val jumlah_uang: Int?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("nama")
    val nama: String?
) : Parcelable
