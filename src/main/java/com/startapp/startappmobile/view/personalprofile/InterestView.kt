/*
 * Callbacks the presenter makes on its view: a progress signal before requests, one success method
 * per request type, and one failure method shared by all requests.
 */
package com.startapp.startappmobile.view.personalprofile

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.InsertInterest
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse

interface InterestView : View {
    fun onCatProgress()
    fun onSuccesCategory(response: List<TopicsCategoryResponse>)
    fun onSuccesSubCategory(response: SubCategoryResponse,listid:List<Int>)
    fun onSuccesInsertInterest(value: InsertInterest)

    fun onFailCategory(message : String)

}
