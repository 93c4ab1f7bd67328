/*
 * Parcelable event record; each @SerializedName sets the JSON key Gson uses for that property, so
 * a property can be renamed freely while editing an annotation string changes the expected key.
 */
package com.startapp.startappmobile.data.local

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Events(
        @SerializedName("ID")
        val id:String,
        @SerializedName("id_komunitas")
        val idcommunity:Int,
        @SerializedName("nama")
        val eventtitle:String,
        @SerializedName("deskripsi")
        val eventdescription:String,
        @SerializedName("gambar")
        val picture:String,
        @SerializedName("event_start")
        val event_start:String,
        @SerializedName("event_end")
        val event_end:String,
        @SerializedName("kuota")
        val kuota:Int,
        @SerializedName("status")
        val status:String,
        @SerializedName("harga")
        val price:Int
):Parcelable
