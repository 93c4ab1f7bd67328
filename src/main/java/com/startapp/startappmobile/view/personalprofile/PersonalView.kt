/*
 * Lists the callbacks PersonalPresenter calls to show progress, success and failure for loading,
 * updating, categories and image upload. onUpdateProgress serves both profile updates and uploads.
 */
package com.startapp.startappmobile.view.personalprofile

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.User
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import java.io.File

interface PersonalView : View {

    /**
     * Nullable because the presenter forwards the response payload without checking it.
     */
    fun onSuccessGetdata(user: User?) : Unit
    fun onFailGetdata(message : String)
    fun onUpdateProgress() : Unit
    fun onUpdateSucess() : Unit
    fun onUpdateFail(message: String) : Unit
    fun onSuccesCategory(response:List<TopicsCategoryResponse>)
    fun onFailCategory(message: String)
    /**
     * listid is the same list the caller gave GetDataSubCategori.
     */
    fun onSuccesSubCategory(response:SubCategoryResponse, listid : List<Int>)
    fun onCatProgress()
    fun onSuccesUploadImage(image : File?, message: String)
    fun onfailupload(message: String)
}
