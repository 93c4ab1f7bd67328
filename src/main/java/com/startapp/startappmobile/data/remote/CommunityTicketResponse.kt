/*
 * Gson response shape in which only ID and tiket have non-null types. The other five fields are
 * nullable, and tiket is a mutable ArrayList of TicketonCommunity entries.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName

data class CommunityTicketResponse(
        @SerializedName("ID")
        val ID: Int,
        @SerializedName("nama")
        val nama: String?,
        @SerializedName("event_start")
        val event_start: String?,
        @SerializedName("harga")
        val harga: Int?,
        @SerializedName("gambar")
        val gambar: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("tiket")
        val tiket: ArrayList<TicketonCommunity>
)
