/*
 * Gson maps the JSON "results" array onto a list of SubCategoryContent items.
 */
package com.startapp.startappmobile.data.remote

import com.google.gson.annotations.SerializedName
import com.startapp.startappmobile.data.local.SubCategoryContent

data class SubCategoryResponse (
    @SerializedName("results")
    val result: List<SubCategoryContent>
)
