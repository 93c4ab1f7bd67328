/*
 * Handles the outcome of a Facebook login. On success it asks the Graph API for the user's
 * profile, builds a Register from the returned fields and passes it to the presenter's email
 * check. On cancel or error it logs out of Facebook. The profile callback runs only after
 * executeAsync, so the fields Bundle has to be attached to the request before that call.
 */
package com.startapp.startappmobile.view.signin

import android.os.Bundle

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.startapp.startappmobile.data.local.Register

import org.json.JSONObject

class SigninFbCallback(val activity:SigninActivity):FacebookCallback<LoginResult>{
    override fun onSuccess(loginResult: LoginResult) {

        val request = GraphRequest.newMeRequest(loginResult.accessToken, object : GraphRequest.GraphJSONObjectCallback {

            override fun onCompleted(
                    `object`: JSONObject?,
                    response: GraphResponse) {
                // getFacebookData is an activity method, and the object it returns is read by the
                // string keys below.
                val facebookData = activity.getFacebookData(`object`!!)!!

                val firstName = facebookData.getString("first_name")

                val lastName = facebookData.getString("last_name")

                val birthday = facebookData.getString("birthday")

                val gender = facebookData.getString("gender")

                val email = facebookData.getString("email")

                // The Register is kept in activity.userparams, and that same object is passed to
                // cekEmailUser, which hands it back through oncekemail.
                activity.userparams = Register(firstName,
                        lastName,"Facebook","01/01/1900",gender,"-" ,email, null)
                activity.presenter?.cekEmailUser(activity.serviceemail,activity.userparams)




            }

        })
        val parameters = Bundle()
        // This list decides which profile keys the response carries.
        parameters.putString("fields", "id, first_name, last_name, email,gender, birthday, location")
        request.parameters = parameters
        request.executeAsync()

    }

    override fun onCancel() {
        // Cancel and error both end in a logout, so no Facebook session is left behind.
        LoginManager.getInstance().logOut()
    }

    override fun onError(exception: FacebookException) {
        LoginManager.getInstance().logOut()
    }

}
