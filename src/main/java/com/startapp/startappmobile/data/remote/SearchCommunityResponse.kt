/*
 * Holds one community record as a Parcelable data class, so an instance can be passed between
 * Android components through intents or bundles.
 */
package com.startapp.startappmobile.data.remote

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to zero or an empty string, so the class can be built with no arguments or
 * with only some of them.
 */
@Parcelize
data class SearchCommunityResponse(
    val ID: Int = 0,
    val CreatedAt: String = "",
    val UpdatedAt: String = "",
    val DeletedAt: String = "",
    val nama: String = "",
    val ispaid: Int = 0,
    val bidang: String = "",
    val koordinat: String = "",
    val kecamatan: String = "",
    val kabupaten: String = "",
    val provinsi: String = "",
    val logo: String = "",
    val alamat: String = "",
    val gambar: String = "",
    val status: String = ""
) : Parcelable
