/*
 * Pairs subcategory names and an id, read from JSON, with an image value.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName

/**
 * picture has no SerializedName, so Gson matches it only by its field name.
 */
data class SubCategoryContentWithImage(
    @SerializedName("name")
    val name: String,
    @SerializedName("sort_name")
    val sort_name: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("shortname")
    val shortname: String,
    val picture: Int
)
