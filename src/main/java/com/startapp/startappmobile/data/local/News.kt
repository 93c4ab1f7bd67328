/*
 * Holds one news item that Gson fills from JSON and @Parcelize makes Parcelable.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON keys ID and CreatedAt are capitalised unlike the others, and date keeps CreatedAt as an
 * unparsed string.
 */
@Parcelize
data class News(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("id_komunitas")
    val id_komunitas: Int,
    @SerializedName("creator")
    val creator: String,
    @SerializedName("judul")
    val judul: String,
    @SerializedName("konten")
    val konten: String,
    @SerializedName("gambar")
    val gambar: String,
    @SerializedName("CreatedAt")
    val date: String,
    @SerializedName("kategori")
    val kategori: String

) : Parcelable
