/*
 * Immutable chat record of eight string fields; @Parcelize generates its Parcelable code so
 * instances can travel in an Intent or Bundle.
 */
package com.startapp.startappmobile.data.local

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChattingList(
        val id:String,
        val name:String,
        val message:String,
        val senderemail:String,
        val recieveremail:String,
        val read:String,
        val media:String,
        val date:String
):Parcelable
