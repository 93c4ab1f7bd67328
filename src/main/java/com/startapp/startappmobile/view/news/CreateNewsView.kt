/*
 * These are the callbacks the presenter uses to report to the news form: a shared progress signal,
 * category, subcategory, insert and edit results, and failure messages, which onFail accepts as
 * null.
 */
package com.startapp.startappmobile.view.news

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse

interface CreateNewsView : View {
    fun onCatProgress()
    fun onSuccesCategory(response: List<TopicsCategoryResponse>)
    fun onFailCategory(message: String)
    fun onSuccesInsertNews(message: String)
    fun onFail(message: String?)
    fun onSuccesSubCategory(response: SubCategoryResponse, listid: List<Int>)
    fun onSuccesEditNews(message: String?)

}
