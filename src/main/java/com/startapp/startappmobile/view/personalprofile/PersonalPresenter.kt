/*
 * Connects the personal profile screen to its network services, keeping the attached PersonalView
 * and a CompositeDisposable as shared state. Each public method asks a service for data, passing a
 * NetworkCallback that sends the result or an error message to the view. Profile updates and image
 * uploads also write the confirmed values into the preference store. onAttach must run before the
 * fetch methods, because until then disposables is null and their subscriptions are not kept.
 * onDetach clears the view, so later callbacks reach nothing.
 */
package com.startapp.startappmobile.view.personalprofile

import android.util.Log
import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.UserPref
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.ImageUploadResponse
import com.startapp.startappmobile.data.local.UpdateProfileRequest
import com.startapp.startappmobile.data.local.User
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.GetSubCategoryService
import com.startapp.startappmobile.services.GetTopicsCategory
import com.startapp.startappmobile.services.HomeService
import com.startapp.startappmobile.services.UploadService
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalPresenter : Presenter<PersonalView> {

    @Inject
    protected lateinit var service: HomeService

    @Inject
    protected lateinit var preference: PreferenceManager

    @Inject
    protected lateinit var servicecat : GetTopicsCategory

    @Inject
    protected lateinit var servicesubcat : GetSubCategoryService


    @Inject
    protected lateinit var serviceupload : UploadService

    /**
     * Nullable so callbacks that arrive after onDetach are dropped through the safe calls instead
     * of touching a screen that is gone.
     */
    private var view: PersonalView? = null
    /**
     * Created fresh on each onAttach; while null, the fetch methods skip adding their
     * subscriptions, so those cannot be released on detach.
     */
    private var disposables: CompositeDisposable? = null

    init {
        // Fills every lateinit service and preference field at construction, so any method can use
        // them without a setup call.
        App.appComponent.inject(this)
    }

    override fun onAttach(view: PersonalView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    override fun onDetach() {
        view = null
        // The view is cleared before releasing the tracked subscriptions, so no callback can reach
        // it during teardown.
        disposables.safeDispose()
    }

    /**
     * Sends the stored token with the request; the server's Boolean payload decides success, and
     * the locally saved name changes only after the server confirms.
     */
    fun updateUser(user : UpdateProfileRequest) {
        view?.onUpdateProgress()
        service.updateUser(
            preference.user.token,
            user,
            object : NetworkCallback<BaseResponse<Boolean>> {
                override fun onSuccess(response: BaseResponse<Boolean>) {
                    // A null data field counts as failure along with false, so only an explicit
                    // true reports success.
                    if(response.data == true){
                        view?.onUpdateSucess()
                        preference.storeName(user.firstName,user.lastName)
                    }else{
                        // Falls back to the fixed text "Gagal" when the server gives no message.
                        view?.onUpdateFail(response.message ?: "Gagal")
                    }

                }

                override fun onError(e: Throwable) {
                    view?.onUpdateFail(e.message ?: "Gagal")

                }
            }
        )
    }

    /**
     * Unlike the sub-category fetch, this shows no progress state first; the view learns of it
     * only on success or failure.
     */
    fun GetDataCategori() {
        var disposable = servicecat.gettopicscategory(
            "https://api.meetup.com/find/topic_categories?&key=YOUR_MEETUP_API_KEY",
            object : NetworkCallback<List<TopicsCategoryResponse>> {
                override fun onSuccess(response: List<TopicsCategoryResponse>) {
                    view?.onSuccesCategory(response)

                }

                override fun onError(e: Throwable) {
                    view?.onFailCategory("Error Retrieve From Meetup")
                }
            })
        disposables?.add(disposable)
    }

    /**
     * listid is not sent to the server; it is passed back untouched with the response so the view
     * can pair the result with the ids it asked about.
     */
    fun GetDataSubCategori(listid : List<Int>) {
        view?.onCatProgress()
        var disposable = servicesubcat.getsubcategory(
            "https://api.meetup.com/2/categories?&key=YOUR_MEETUP_API_KEY&fields=b",
            object : NetworkCallback<SubCategoryResponse> {
                override fun onSuccess(response: SubCategoryResponse) {
                    view?.onSuccesSubCategory(response, listid)

                }

                override fun onError(e: Throwable) {
                    Log.d("errorsub",e.message)
                    // A null exception message becomes the literal text "null" through the string
                    // template.
                    view?.onFailCategory("${e.message}")
                }
            })
        disposables?.add(disposable)
    }

    fun getDataUser() {
        var disposable = service.getuserdata(
            preference.user.token,
              object : NetworkCallback<BaseResponse<User>> {
                override fun onSuccess(response: BaseResponse<User>) {
                    Log.d("datanya",response.data.toString())
                    // data is passed through unchecked, so the view must handle a null User.
                    view?.onSuccessGetdata(response.data)

                }

                override fun onError(e: Throwable) {
                    view?.onFailGetdata("Access data failed!")
                }
            })
        disposables?.add(disposable)
    }

    fun upload(file: File?) {
        view?.onUpdateProgress()
        val reqFile = RequestBody.create(MediaType.parse("image/*"), file)
        val body = MultipartBody.Part.createFormData("image", file?.name, reqFile)
        val id=preference.user.userId.toString()
        serviceupload.Uploadimageuser(id, body,object : NetworkCallback<ImageUploadResponse> {
            override fun onSuccess(response: ImageUploadResponse) {
                // Success needs the exact status string "success"; any other value, including
                // null, goes to the failure path.
                if(response.status=="success"){
                    // Rebuilds the stored user from its current fields, changing only the last
                    // argument to the filename the server returned.
                    preference.storeUser(UserPref(preference.user.userId, preference.user.firstName, preference.user.lastName, preference.user.email, preference.user.token, response.filename))
                    view?.onSuccesUploadImage(file, response.message)
                }else{
                    view?.onfailupload("Upload image failed!")
                }
            }

            override fun onError(e: Throwable) {
                view?.onfailupload("Upload image failed!")
            }

        })
    }
}
