/*
 * Gson serializes the five fields under the same key names; tanggal_bayar and status go out as
 * plain strings with no format check, and jumlah_uang as an Int.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName

data class BeliTIket(
        @SerializedName("user_id")
        val user_id: Int,
        @SerializedName("event_id")
        val event_id: Int,
        @SerializedName("tanggal_bayar")
        val tanggal_bayar: String,
        @SerializedName("jumlah_uang")
        val jumlah_uang: Int,
        @SerializedName("status")
        val status: String
)
