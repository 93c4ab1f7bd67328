/*
 * Backs the community register-and-edit screen. Each method calls an injected service with an
 * anonymous NetworkCallback, then forwards the result, or an error, to the attached RegisterView.
 * onAttach must run before any request, because it stores the view and creates the
 * CompositeDisposable. onDetach clears the view and disposes that composite, and because every
 * callback reaches the view through a null-safe call, responses that arrive later are dropped. The
 * category, subcategory, province, regency and district loads add their returned disposable to the
 * composite. Regency and district loads append the given parent id to a fixed path.
 */
package com.startapp.startappmobile.view.community.add

import android.util.Log

import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.ImageUploadResponse
import com.startapp.startappmobile.data.local.Komunitas
import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse
import com.startapp.startappmobile.data.remote.ResponseRegister
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.GetRegional
import com.startapp.startappmobile.services.GetSubCategoryService
import com.startapp.startappmobile.services.GetTopicsCategory
import com.startapp.startappmobile.services.MyCommunityService
import com.startapp.startappmobile.services.UploadService

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RegisterPresenter : Presenter<RegisterView> {

    /**
     * This is null before onAttach and after onDetach, so all view calls go through ?. and do
     * nothing while detached.
     */
    private var view: RegisterView? = null

    /**
     * A new composite is made on each onAttach, because a disposed CompositeDisposable immediately
     * disposes anything added to it later. Added disposables are cut off on detach.
     */
    private var disposables: CompositeDisposable? = null

    @Inject protected lateinit var preference: PreferenceManager
    @Inject protected lateinit var servicecat: GetTopicsCategory
    @Inject  protected lateinit var servicesubcat: GetSubCategoryService
    @Inject  protected lateinit var serviceupload: UploadService
    @Inject  lateinit var communityService: MyCommunityService
    @Inject protected lateinit var serviceregional: GetRegional

    /**
     * Injection runs on construction so that the lateinit services and preference are set before
     * any request method can touch them. Reading one before this would throw
     * UninitializedPropertyAccessException.
     */
    init {
        App.appComponent.inject(this)
    }

    override fun onAttach(view: RegisterView) {
        this.view = view
        this.disposables = CompositeDisposable()
    }

    override fun onDetach() {
        view = null
        disposables.safeDispose()
    }

    /**
     * Shows progress, then loads the topic category list. Any failure shows the same fixed
     * message, whatever the cause.
     */
    fun  GetDataCategori(){
        view?.onCatProgress()
        servicecat.gettopicscategory(
            "https://api.meetup.com/find/topic_categories?&key=YOUR_MEETUP_API_KEY"
            , object : NetworkCallback<List<TopicsCategoryResponse>> {
                override fun onSuccess(response: List<TopicsCategoryResponse>) {
                    view?.onSuccesCategory(response)
                }

                override fun onError(e: Throwable) {
                    view?.onFailCategory("Error Retrieve From Meetup")
                }
            }).let { disposables?.add(it) }
    }


    /**
     * listid is not sent with the request. It is only handed back to the view alongside the
     * response, so the view can match it against the loaded subcategories.
     */
    fun  GetDataSubCategori(listid:List<Int>){
        view?.onCatProgress()
        servicesubcat.getsubcategory(
            "https://api.meetup.com/2/categories?&key=YOUR_MEETUP_API_KEY&fields=1"
            , object : NetworkCallback<SubCategoryResponse> {
                override fun onSuccess(response: SubCategoryResponse) {
                    view?.onSuccesSubCategory(response,listid)
                }
                override fun onError(e: Throwable) {
                    Log.d("errorsub",e.message.toString())
                    view?.onFailCategory(e.message.toString())
                }
            }).let { disposables?.add(it) }
    }

    /**
     * Fetches one community using the stored user's token. The view gets setData only when status
     * equals "success", and data may still be null there. Any other status, or a transport error,
     * goes to onRegisterFail.
     */
    fun getKomunitasById(idkomunitas: String){
        var token = preference.getUser().token
        communityService.getKomunitasById(token,idkomunitas, object : NetworkCallback<BaseResponse<Komunitas>> {
            override fun onSuccess(response: BaseResponse<Komunitas>) {
                if(response.status == "success"){
                    Log.d("Masuknihbos",response.data?.nama.toString())
                    view?.setData(response.data)
                }else{
                    view?.onRegisterFail()
                }
            }
            override fun onError(e: Throwable) {
                view?.onRegisterFail()
            }
        })
    }

    /**
     * type selects the call by exact match. "INSERT" creates a new record, and any other string,
     * including "insert", updates the record named by idkomunitas.
     */
    fun registerOrUpdate(idkomunitas:String, type: String, nama: String, ispaid: Int, bidang: String,
                         koordinat: String, kecamatan: String, kabupaten: String,
                         provinsi: String, logo: String, alamat: String, gambar: String) {
        // The record is built with id 0 in both branches. For updates, the target is passed to
        // updateKomunitas separately as idkomunitas.
        var komunitas = Komunitas(0,nama,ispaid,bidang,koordinat,kecamatan,kabupaten,
            provinsi,logo,alamat,gambar)
        var token = preference.getUser().token

        if(type=="INSERT"){

            communityService.insertKomunitas(token,komunitas,object: NetworkCallback<ResponseRegister> {
                override fun onSuccess(response: ResponseRegister) {
                    // On success, the response's messageResult is what reaches onRegisterSuccess.
                    // Any status text other than "success" counts as failure.
                    if(response.statusResults == "success"){
                        view?.onRegisterSuccess(response.messageResult)
                    }else{
                        view?.onRegisterFail()
                    }
                }

                override fun onError(e: Throwable) {
                    view?.onRegisterFail()
                }

            })

        }else{
            communityService.updateKomunitas(token,komunitas,idkomunitas,object: NetworkCallback<BaseResponse<Boolean>> {
                override fun onSuccess(response: BaseResponse<Boolean>) {
                    // Comparing with true covers a nullable Boolean: data that is false or null
                    // both end in onRegisterFail.
                    if(response.data == true){
                        view?.onUpdateSucces()
                    }else{
                        view?.onRegisterFail()
                    }
                }

                override fun onError(e: Throwable) {
                    view?.onRegisterFail()
                }

            })
        }

    }

    fun  upload(file: File?,idkomunitas: String){
        view?.onCatProgress()
        val reqFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("image", file?.name, reqFile)
        serviceupload.Uploadimagekomunitas(idkomunitas,body,object : NetworkCallback<ImageUploadResponse> {
            override fun onSuccess(response: ImageUploadResponse) {
                Log.d("datanyacuy","foto = "+response.filename)
                // The returned filename and the same idkomunitas go to the view. A non-success
                // status and a transport error both show the same message.
                if(response.status == "success"){
                    view?.onSuccesUploadImage(response.filename,idkomunitas)
                }else{
                    view?.onfailupload("Upload image failed!")
                }

            }
            override fun onError(e: Throwable) {
                view?.onfailupload("Upload image failed!")
            }

        })
    }

    /**
     * First step of the regional cascade. It takes no id, and its list goes to onSuccesProv.
     */
    fun  GetProvince(){
        view?.onCatProgress()
        serviceregional.GetProvince(object: NetworkCallback<List<ProvinceRegDisResponse>> {
            override fun onSuccess(response: List<ProvinceRegDisResponse>) {
                view?.onSuccesProv(response)
            }

            override fun onError(e: Throwable) {
                Log.d("errorsub",e.message.toString())
                view?.onFailCategory("Get Province Failed!")
            }

        }).let { disposables?.add(it) }
    }

    /**
     * The province id becomes the last path segment; for example, "11" makes the request path end
     * in /province/11. Errors share onFailCategory with the category loads.
     */
    fun  GetReg(idprov:String){
        view?.onCatProgress()
        serviceregional.GetReg("http://regional-api.example/connects/regency/province/"+idprov,object: NetworkCallback<List<ProvinceRegDisResponse>> {
            override fun onSuccess(response: List<ProvinceRegDisResponse>) {
                view?.onSuccesReg(response)
            }

            override fun onError(e: Throwable) {
                Log.d("errorsub",e.message.toString())
                view?.onFailCategory("Get Regency Failed!")
            }

        }).let { disposables?.add(it) }
    }

    /**
     * Same pattern one level down: the regency id ends the district path, and the result goes to
     * onSuccesDis.
     */
    fun  GetDis( idreg:String){
        view?.onCatProgress()
        serviceregional.GetDis("http://regional-api.example/connects/district/regency/"+idreg,object: NetworkCallback<List<ProvinceRegDisResponse>> {
            override fun onSuccess(response: List<ProvinceRegDisResponse>) {
                view?.onSuccesDis(response)
            }

            override fun onError(e: Throwable) {
                Log.d("errorsub",e.message.toString())
                view?.onFailCategory("Get District Failed!")
            }

        }).let { disposables?.add(it) }
    }
}
