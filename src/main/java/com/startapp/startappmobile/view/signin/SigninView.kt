/*
 * Callbacks the sign-in screen implements so SigninPresenter can report progress and the results
 * of login, registration and email checks. oncekemail receives "True", "False" or "Error" along
 * with the checked Register.
 */
package com.startapp.startappmobile.view.signin

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.Register
import com.startapp.startappmobile.data.remote.ResponseRegister

interface SigninView : View {

    fun onLoginFail(message:String)

    fun onProgress()

    fun onLoginSucces()

    fun oncekemail(status: String,dataFB: Register)

    fun onSuccessregister(response: ResponseRegister, dataFB: Register)

    fun onErrorregister(response: ResponseRegister)

    fun onLoginProgres()

    }
