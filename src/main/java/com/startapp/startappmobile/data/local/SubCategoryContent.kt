/*
 * Describes one subcategory entry whose four fields Gson fills from same-named JSON keys, with id
 * parsed as Int.
 */
package com.startapp.startappmobile.data.local

import com.google.gson.annotations.SerializedName

data class SubCategoryContent(
    @SerializedName("name") val name: String,
    @SerializedName("sort_name") val sort_name: String,
    @SerializedName("id") val id: Int,
    @SerializedName("shortname") val shortname: String
)
