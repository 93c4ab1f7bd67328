/*
 * Holds one interest record with its JSON keys mapped for Gson, and is Parcelable so it can be
 * passed between Android components.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * deletedAt is the only field typed as nullable, and id_topic is held as a String while id_user is
 * an Int.
 */
@Parcelize
data class InterestInt(
    @SerializedName("ID")
    val ID : Int,

    @SerializedName("CreatedAt")
    val createdAt : String,

    @SerializedName("UpdatedAt")
    val updatedAt : String,

    @SerializedName("DeletedAt")
    val deletedAt : String?,

    @SerializedName("interest")
    val interest: String,

    @SerializedName("id_user")
    val id_user : Int,

    @SerializedName("id_topic")
    val id_topic : String
):Parcelable
