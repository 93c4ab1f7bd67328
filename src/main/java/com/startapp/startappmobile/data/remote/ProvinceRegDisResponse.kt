/*
 * Holds one id, code and name entry as Gson reads it; the defaults leave absent keys as 0 or empty
 * strings.
 */
package com.startapp.startappmobile.data.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProvinceRegDisResponse(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("code")
    val code:String = "",
    @SerializedName("name")
    val name: String = ""
): Parcelable
