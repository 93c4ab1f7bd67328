/*
 * Same "results" wrapper, but its items are SubCategoryContentWithImage.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName

data class SubCategoryResponseWithImage (
    @SerializedName("results")
    val result: List<SubCategoryContentWithImage>
)
