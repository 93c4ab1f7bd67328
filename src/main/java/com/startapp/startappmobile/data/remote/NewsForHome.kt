/*
 * Describes one news item as Gson reads it, with property names matching the JSON keys, and is
 * Parcelable so a whole item can travel in a Bundle.
 */
package com.startapp.startappmobile.data.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses; keys
 * missing from the JSON keep 0 or empty-string values, and timestamps stay unparsed strings.
 */
@Parcelize
data class NewsForHome(
    @SerializedName("ID")
    val ID: Int = 0,
    @SerializedName("CreatedAt")
    val CreatedAt: String ="",
    @SerializedName("UpdatedAt")
    val UpdatedAt: String ="",
    @SerializedName("DeletedAt")
    val DeletedAt: String ="",
    @SerializedName("id_komunitas")
    val id_komunitas: Int = 0,
    @SerializedName("creator")
    val creator: String = "",
    @SerializedName("judul")
    val judul: String = "",
    @SerializedName("konten")
    val konten: String = "",
    @SerializedName("gambar")
    val gambar: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("viewers")
    val viewers: Int = 0,
    @SerializedName("userid")
    val userid: Int = 0,
    @SerializedName("kategori")
    val kategori: String = ""
): Parcelable
