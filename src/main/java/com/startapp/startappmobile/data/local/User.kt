/*
 * Holds one user record that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. Each SerializedName string is the JSON key for the property below it, so a
 * property can be renamed in Kotlin without changing the wire format, but editing the key string
 * changes which field Gson reads and writes.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the primary constructor's properties, so
 * every property here, including both lists, is carried through the parcel, and adding a property
 * means adding it to this constructor.
 */
@Parcelize
data class User(
    @com.google.gson.annotations.SerializedName("ID")
    var userId: Int,
    @com.google.gson.annotations.SerializedName("first_name")

    var firstName: String,
    @com.google.gson.annotations.SerializedName("last_name")

    var lastName:String,
    @com.google.gson.annotations.SerializedName("tanggal_lahir")

    var birthDate:String,
    @com.google.gson.annotations.SerializedName("tempat_lahir")

    var birthPlace : String,
    @com.google.gson.annotations.SerializedName("skills")

    var skill: List<Skill>,
    @com.google.gson.annotations.SerializedName("alamat")

    var alamat: String,
    @com.google.gson.annotations.SerializedName("email")

    var email: String,
    @com.google.gson.annotations.SerializedName("photo")

    var foto: String,
    @com.google.gson.annotations.SerializedName("cv")

    var linkcv: String,
    @com.google.gson.annotations.SerializedName("pekerjaan")

    var pekerjaan: String,
    @com.google.gson.annotations.SerializedName("CreatedAt")

    var createdAt:String,
    @com.google.gson.annotations.SerializedName("UpdatedAt")

    var updatedAt:String,
    @com.google.gson.annotations.SerializedName("DeletedAt")

    var deletedAt: String,
    @com.google.gson.annotations.SerializedName("gender")

    var gender:String,
    @com.google.gson.annotations.SerializedName("phone")

    var telepon: String,
    @com.google.gson.annotations.SerializedName("password")

    var password: String,
    @com.google.gson.annotations.SerializedName("token")

    var token: String,
    @com.google.gson.annotations.SerializedName("interests")

    var interests: List<Interest>

): Parcelable
