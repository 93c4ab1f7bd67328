/*
 * Bundles one chat entry's string fields, and @Parcelize generates the Parcelable code so an
 * instance can be passed through Android bundles.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShowChatting (
        val id: String,
        val email1: String,
        val email2: String,
        val destination: String,
        val picture: String,
        val lastchat: String,
        val date: String
): Parcelable
