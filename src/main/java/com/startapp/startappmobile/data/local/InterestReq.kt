/*
 * Gson payload that sends property id under the key id_user, together with the InsertInterest list
 * under interests.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InterestReq(
    @SerializedName("id_user")
    val id: Int,

    @SerializedName("interests")
    val interest: List<InsertInterest>
) : Parcelable
