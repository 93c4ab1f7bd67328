/*
 * Gson fills the six fields from same-named keys, and @Parcelize makes instances Parcelable.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KomunitasByUser(
        @SerializedName("ID")
        val ID: Int,
        @SerializedName("nama")
        val nama: String,
        @SerializedName("alamat")
        val alamat: String,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("gambar")
        val gambar: String,
        @SerializedName("role")
        val role: String
) : Parcelable {
    val iD: Int
        @JvmName("getIdAlias") get() = ID
}
