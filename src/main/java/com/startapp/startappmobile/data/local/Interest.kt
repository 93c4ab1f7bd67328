/*
 * Represents one interest entry read from JSON; the CreatedAt, UpdatedAt and DeletedAt keys map to
 * lowercase-first properties.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only deletedAt is nullable, and GetUserIDResponse holds these as its interests list, so they
 * must stay Parcelable.
 */
@Parcelize
data class Interest(
        @SerializedName("ID")
        val ID: Int,
        @SerializedName("CreatedAt")
        val createdAt: String,
        @SerializedName("UpdatedAt")
        val updatedAt: String,
        @SerializedName("DeletedAt")
        val deletedAt: String?,
        @SerializedName("interest")
        val interest: String,
        @SerializedName("id_user")
        val id_user: String,
        @SerializedName("id_topic")
        val id_topic: String
) : Parcelable
