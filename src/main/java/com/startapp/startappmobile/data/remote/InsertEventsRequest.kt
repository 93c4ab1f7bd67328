/*
 * Ten-field payload that Gson serializes under keys equal to the field names. event_start and
 * event_end are plain strings passed without parsing, harga and kuota are Ints, and no field is
 * nullable.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName

data class InsertEventsRequest(
        @SerializedName("id_komunitas")
        val id_komunitas: Int,
        @SerializedName("nama")
        val nama: String,
        @SerializedName("deskripsi")
        val deskripsi: String,
        @SerializedName("gambar")
        val gambar: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("event_start")
        val event_start: String,
        @SerializedName("event_end")
        val event_end: String,
        @SerializedName("harga")
        val harga: Int,
        @SerializedName("kuota")
        val kuota: Int,
        @SerializedName("userid")
        val userid: Int
)
