/*
 * Callbacks the signup screen implements for email and phone check results, registration progress,
 * success and failure.
 */
package com.startapp.startappmobile.view.signup

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.remote.ResponseRegister

interface SignupBaseView : View {

    fun oncekemail(status: String)

    fun oncekphone(status: String)

    fun onError(response: ResponseRegister)

    fun onProgress()

    fun onSuccess(response: ResponseRegister)
}
