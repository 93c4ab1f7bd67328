/*
 * Holds one topic category as Gson reads it from JSON. The photo field maps a nested object onto
 * iconphoto, and category_ids keeps the related category ids as a plain integer list.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName

data class TopicsCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("shortname") val shortname: String,
    @SerializedName("name") val name: String,
    @SerializedName("sort_name") val sort_name: String,
    @SerializedName("photo") val photo:iconphoto,
    @SerializedName("category_ids") val category_ids: List<Int>,
    ) {

    /**
     * Gson fills this from the nested "photo" object, and each link field stays an unchecked
     * string.
     */
    data class iconphoto(
        @SerializedName("id") val id: Int,
        @SerializedName("highres_link") val highres_link: String,
        @SerializedName("photo_link") val photo_link: String,
        @SerializedName("thumb_link") val thumb_link: String,
        @SerializedName("type") val type: String,
        @SerializedName("base_url") val base_url: String,
    )
}
