/*
 * Six-field payload that Gson serializes under keys equal to the field names; all fields are
 * non-null, with id_komunitas and userid as Ints.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName

data class EditNewsRequest(
        @SerializedName("id_komunitas")
        val id_komunitas: Int,
        @SerializedName("judul")
        val judul: String,
        @SerializedName("konten")
        val konten: String,
        @SerializedName("gambar")
        val gambar: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("userid")
        val userid: Int
)
