/*
 * Parcelable value in which every field has a default, so Kotlin also emits a no-argument
 * constructor and unset values start as 0 or empty strings.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Komunitas(
    val ID: Int = 0,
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
    val komunitas_status: String = ""
):Parcelable
