/*
 * Callbacks through which RegisterPresenter reports the results of its requests to the screen.
 * onCatProgress and onFailCategory are shared by the category and regional list loads.
 * onRegisterFail covers both the failure of the single-community fetch and a failed insert or
 * update.
 */
package com.startapp.startappmobile.view.community.add

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.Komunitas
import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse

interface RegisterView : View {
    fun  onSuccesCategory(response:List<TopicsCategoryResponse>)
    fun  onCatProgress()
    fun  onFailCategory(message:String)
    /**
     * listid is the same list the caller passed to GetDataSubCategori, returned unchanged.
     */
    fun  onSuccesSubCategory(response:SubCategoryResponse,listid:List<Int>)

    fun  onRegisterSuccess(idkomunitas:String)
    fun  onRegister()
    fun  onRegisterFail()
    fun  onSuccesUploadImage(name:String,idkomunitas:String)
    fun  onfailupload(message:String)
    /**
     * comm can be null when the fetch reports success but carries no data.
     */
    fun  setData(comm:Komunitas?)
    fun  onUpdateSucces()

    fun  onSuccesProv(response:List<ProvinceRegDisResponse>)
    fun  onSuccesReg(response:List<ProvinceRegDisResponse>)
    fun  onSuccesDis(response:List<ProvinceRegDisResponse>)

}
