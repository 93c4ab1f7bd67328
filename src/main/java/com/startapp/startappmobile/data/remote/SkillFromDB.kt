/*
 * Carries one skill record; Gson reads each field from the JSON key of the same name, and the
 * class is Parcelable.
 */
package com.startapp.startappmobile.data.remote

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * No field has a default, so Kotlin callers must supply every value.
 */
@Parcelize
data class SkillFromDB (
    @SerializedName("ID")
    val ID: Int,
    @SerializedName("CreatedAt")
    val CreatedAt: String,
    @SerializedName("UpdatedAt")
    val UpdatedAt: String,
    @SerializedName("DeletedAt")
    val DeletedAt: String,
    @SerializedName("job")
    val job: String //nama pekerjaan/skill
): Parcelable
