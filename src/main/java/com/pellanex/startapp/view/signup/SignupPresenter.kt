/*
 * Drives the signup screen: each method shows progress on the attached view, calls a service with
 * a NetworkCallback and stores the returned Disposable. onAttach must run first, because it sets
 * the view and creates the CompositeDisposable. onDetach clears the view and hands the set to
 * safeDispose. Registration reports typed responses, while the email and phone checks report the
 * strings True, False or Error.
 */
package com.pellanex.startapp.view.signup

import android.util.Log

import com.pellanex.startapp.services.CheckEmail
import com.pellanex.startapp.services.CheckTelepon
import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.services.RegisterUserService
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Register
import com.startapp.startappmobile.data.remote.ResponseRegister
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.view.signup.SignupBaseView

import io.reactivex.disposables.CompositeDisposable

class SignupPresenter : Presenter<SignupBaseView> {

    /**
     * Null until onAttach; while it is null, the add calls below are skipped and the subscriptions
     * go untracked.
     */
    private var disposables: CompositeDisposable? = null
    private var view: SignupBaseView? = null

    override fun onAttach(view: SignupBaseView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    override fun onDetach() {
        // Callbacks that arrive after detach reach no view, because every view call goes through
        // view?.
        view=null
        disposables.safeDispose()
    }

    fun registerUser(service:RegisterUserService,registerparams: Register){
        view?.onProgress()
        val disposable = service.registerUser(registerparams, object : NetworkCallback<ResponseRegister> {
            override fun onSuccess(regis: ResponseRegister){
                // A delivered response counts as success only when statusResults is exactly
                // "success"; any other status goes to onError with the same response object.
                if (regis.statusResults=="success"){
                    view?.onSuccess(regis)
                } else {
                    view?.onError(regis)
                }

            }
            // Transport failures reach the view as a failed registration with the error message.
            override fun onError(e: Throwable) {
                Log.e("userlogin", e.message, e)
                view?.onError(ResponseRegister("failed", e.message.toString()))
            }
        })
        disposables?.add(disposable)
    }

    fun cekEmailUser(service: CheckEmail,email: String){
        view?.onProgress()
        val disposable = service.checkemail(email,object :NetworkCallback<BaseResponse<Boolean>>{
            override fun onSuccess(response: BaseResponse<Boolean>) {
                var statmail = ""
                Log.d("cekemail", email+response.status)
                // The payload is compared as text: data true gives "true" and reports True, and
                // anything else, such as false, reports False.
                if (response.data.toString() .equals("true")){
                    statmail= "True"
                    view?.oncekemail(statmail)

                }else{
                    statmail= "False"
                    view?.oncekemail(statmail)

                }
            }

            override fun onError(e: Throwable) {
                Log.e("userlogin", e.message, e)
                // Failures send the literal "Error", so oncekemail receives one of three possible
                // strings.
                view?.oncekemail("Error")
            }
        })

        var cekemail = ""
        Log.d("cekemail", cekemail)
        disposables?.add(disposable)

    }

    fun cekPhoneUser(service: CheckTelepon,phone: String){
        view?.onProgress()
        val disposable = service.checktelepon(phone,object : NetworkCallback<BaseResponse<Boolean>>{
            override fun onSuccess(response: BaseResponse<Boolean>) {
                var statmail = ""
                Log.d("ceketelepon", phone+response.status)
                // Uses the same text comparison as the email check, reported through oncekphone.
                if (response.data.toString() .equals("true")){
                    statmail= "True"
                    view?.oncekphone(statmail)

                }else{
                    statmail= "False"
                    view?.oncekphone(statmail)

                }
            }

            override fun onError(e: Throwable) {
                Log.e("userlogin", e.message, e)
                view?.oncekphone("Error")
            }

        })
         disposables?.add(disposable)
    }
}
