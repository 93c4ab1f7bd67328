/*
 * Runs sign-in for a SigninView. Each request first shows progress on the view, then calls a
 * service it is given, then reports the result through view callbacks. onAttach must run first,
 * because it sets the view and creates the CompositeDisposable. Every request's disposable is
 * added to that CompositeDisposable, and onDetach disposes them and clears the view, so later
 * callbacks reach a null view and do nothing. Successful password and Google logins store the user
 * in PreferenceManager, and onAttach checks that store so a returning user skips login.
 */
package com.startapp.startappmobile.view.signin

import android.util.Log

import com.pellanex.startapp.services.CheckEmail
import com.pellanex.startapp.services.LoginService
import com.pellanex.startapp.services.NetworkCallback
import com.pellanex.startapp.services.RegisterUserService
import com.pellanex.startapp.view.base.Presenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.UserPref
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.Register
import com.startapp.startappmobile.data.remote.LoginResponse
import com.startapp.startappmobile.data.remote.ResponseRegister
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.services.LoginGoogleService

import io.reactivex.disposables.CompositeDisposable

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.inject.Inject

class SigninPresenter : Presenter<SigninView> {
        /**
         * This is filled in by the App.appComponent injection in init, before onAttach reads it.
         */
        @Inject protected lateinit var preference: PreferenceManager

        /**
         * This stays null until onAttach, and the add calls use ?. so a request started before
         * attach is not tracked for disposal.
         */
        private var disposables: CompositeDisposable? = null

        private var view: SigninView? = null

        init {
            App.appComponent.inject(this)
        }

        override fun onAttach(view: SigninView) {
            this.view = view
            this.disposables = CompositeDisposable()
            // A stored user means an earlier login succeeded, so the view is told right away.
            if(preference.isUserExist()){
                view.onLoginSucces()
            }
        }

        override fun onDetach() {
            view = null
            disposables.safeDispose()
        }

        fun loginUser(service: LoginService,email:String,apassword:String) {

            view?.onLoginProgres()
            // convertPassMd5 returns null only when MD5 is unavailable.
            val password = convertPassMd5(apassword)
            val disposable = service.loginUser(email, password!!, object : NetworkCallback<LoginResponse> {
                override fun onSuccess(responses: LoginResponse) {

                    Log.d("datanya",responses.toString())

                    // Only the exact status "success" stores the user, and any other status passes
                    // the server's message to onLoginFail.
                    if (responses.statusResults.equals("success")) {
                        val user = responses.results
                        preference.storeUser(UserPref(user.userId,user.firstName,user.lastName,user.email,user.token,user.foto))
                        view?.onLoginSucces()
                    } else {
                        view?.onLoginFail(responses.messageResult)
                    }

                }

                override fun onError(e: Throwable) {
                    // Throwable.message can be null, so a fixed fallback text is sent instead.
                    view?.onLoginFail(e.message?:"Gagal")
                }

            })

            disposables?.add(disposable)
        }

    /**
     * Returns the MD5 digest of pass as 32 lowercase hex characters, or null if the MD5 algorithm
     * cannot be obtained. BigInteger(1, digest) treats the digest as positive and drops leading
     * zero digits. For example, a digest starting with byte 0x0a prints as 31 characters beginning
     * with "a", and the loop prepends a single "0".
     */
    fun convertPassMd5(pass:String):String?{
        var password:String? = null
        var mdEnc: MessageDigest? = null // Digest algorithm
        try {
            mdEnc = MessageDigest.getInstance("MD5")
            mdEnc!!.update(pass.toByteArray(), 0, pass.length)
            var md5 = BigInteger(1, mdEnc.digest()).toString(16) // Hex digest, left-padded to 32 chars below
            while (md5.length < 32) {
                md5 = "0$md5"
            }
            password = md5
        } catch (e1: NoSuchAlgorithmException) {
            e1.printStackTrace()
        }

        return password

    }

    fun registerUser(service: RegisterUserService, registerparams: Register) {

        view?.onLoginProgres()
        // The hash replaces the password on the same Register object, so onSuccessregister
        // receives the hashed value.
        registerparams.password = convertPassMd5(registerparams.password).toString()
        val disposable = service.registerUser(registerparams, object : NetworkCallback<ResponseRegister> {
            override fun onSuccess(responses: ResponseRegister) {
                if(responses.statusResults.equals("success")){
                    // The view gets both the server response and the Register that was sent.
                    view?.onSuccessregister(responses,registerparams)
                }else{
                    view?.onErrorregister(responses)
                }


            }

            override fun onError(e: Throwable) {
                Log.e("userlogin",e.message,e)
                // A network failure during registration goes through onLoginFail, while
                // onErrorregister handles only a non-success server reply.
                view?.onLoginFail(e.message?:"Gagal")
            }

        })

        disposables?.add(disposable)
    }

    /**
     * Reports "True", "False" or "Error" through oncekemail, together with the original Register,
     * so the view can choose what to do next.
     */
    fun cekEmailUser(service: CheckEmail, user: Register) {
        view?.onLoginProgres()
        val params = user.email
        var stats = ""
        val disposable = service.checkemail(params, object : NetworkCallback<BaseResponse<Boolean>> {
            override fun onSuccess(responses: BaseResponse<Boolean>) {
                Log.d("cekemail",params+responses.status)


                // The data is compared as text, so any value whose string form is not "true"
                // reports "False".
                if (responses.data.toString().equals("true")) {
                    view?.oncekemail("True",user)
                } else {
                    view?.oncekemail("False",user)
                }

            }

            override fun onError(e: Throwable) {
                Log.e("userlogin", e.message, e)
                view?.oncekemail("Error",user)
            }

        })

        Log.d("cekemail", stats)
        disposables?.add(disposable)
    }

    /**
     * Works like loginUser, but the token is sent unchanged with no hashing.
     */
    fun loginGoogle(service: LoginGoogleService, token: String) {

        view?.onLoginProgres()
        val disposable = service.loginGoogle( token, object : NetworkCallback<LoginResponse> {
            override fun onSuccess(responses: LoginResponse) {

                Log.d("datanya",responses.toString())

                if (responses.statusResults.equals("success")) {
                    val user = responses.results
                    preference.storeUser(UserPref(user.userId,user.firstName,user.lastName,user.email,user.token,user.foto))
                    view?.onLoginSucces()
                } else {
                    view?.onLoginFail(responses.messageResult)
                }

            }

            override fun onError(e: Throwable) {
                view?.onLoginFail(e.message?:"Gagal")
            }

        })

        disposables?.add(disposable)
    }


}
