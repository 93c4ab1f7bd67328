/*
 * Runs the sign-in screen, offering email/password, Google and Facebook login, and hands each
 * attempt to a SigninPresenter, which reports back through the SigninView callbacks. Google
 * sign-in goes through a GoogleApiClient and startActivityForResult. Facebook sign-in goes through
 * a CallbackManager that onActivityResult feeds. A Facebook user is checked by email in
 * oncekemail, then either registered and logged in, or logged in directly. disableInput and
 * enableInput lock and unlock the form around each request. Dependency injection in onCreate must
 * finish before any click handler touches a service.
 */
package com.startapp.startappmobile.view.signin

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient
import com.pellanex.startapp.services.CheckEmail
import com.pellanex.startapp.services.LoginService
import com.pellanex.startapp.services.RegisterUserService
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Register
import com.startapp.startappmobile.data.remote.ResponseRegister
import com.startapp.startappmobile.services.LoginGoogleService
import com.startapp.startappmobile.view.home.HomeActivity
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.json.JSONException
import org.json.JSONObject

class SigninActivity: AppCompatActivity(), SigninView {

    /**
     * Assigned by initGoogleClient during onCreate, before the Google button's listener is set, so
     * signIn never reads it uninitialised.
     */
    lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Replaced in both onCreate and onResume; every call uses ?. so nothing is sent while it is
     * null.
     */
    var presenter: SigninPresenter? = null
    /**
     * Null until the Facebook button is first pressed; onActivityResult forwards results only once
     * it exists.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Request code that onActivityResult matches to recognise the Google sign-in result.
     */
    val RC_SIGN_IN = 1

    /**
     * Filled by App.appComponent.inject(this); reading it earlier throws because it is lateinit.
     */
    @Inject protected lateinit var service:LoginService
    @Inject protected lateinit var serviceGoogle:LoginGoogleService

    @Inject lateinit var serviceemail:CheckEmail
    @Inject protected lateinit var servicereg:RegisterUserService
    /**
     * Read by oncekemail and sent to registration or login; as a lateinit property, reading it
     * before assignment throws.
     */
    lateinit var userparams:Register

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Must run before the listeners below, which pass the injected services to the presenter.
        App.appComponent.inject(this)
        // fb init
        FacebookSdk.sdkInitialize(this)
        AppEventsLogger.activateApp(this)

        presenter = SigninPresenter()
        onAttach()

        btnLogin.setOnClickListener {
            if(edtUsername.text.toString().isNotBlank() && edtPassword.text.toString().isNotBlank()){
                presenter?.loginUser(service,
                        edtUsername.text.toString().trim(),
                        edtPassword.text.toString().trim())
            }else{
                toast("Input your email and password!")
            }
        }

        initGoogleClient()

        btnGoogle.onClick {
            signIn()
        }

        btnFacebook.onClick {
            signInFB()
        }

    }

    override fun onLoginProgres() {
        disableInput()
    }

    /**
     * Dims the content to 30% opacity and disables every input, so no second login can start while
     * one is pending; enableInput undoes each of these changes.
     */
    fun disableInput(){
        content.alpha = 0.3f
        progressBar.visibility = View.VISIBLE
        edtPassword.isEnabled = false
        edtUsername.isEnabled = false
        btnLogin.isEnabled = false
        btnGoogle.isEnabled = false
        btnFacebook.isEnabled = false
    }

    fun enableInput(){
        content.alpha = 1f
        progressBar.visibility = View.GONE
        edtPassword.isEnabled = true
        edtUsername.isEnabled = true
        btnLogin.isEnabled = true
        btnGoogle.isEnabled = true
        btnFacebook.isEnabled = true
    }

    fun initGoogleClient(){
        // The web client ID makes the sign-in result carry an ID token, which handleSignInResult
        // passes to the presenter.
        var gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.default_web_client_id))
                .build()

        mGoogleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this, {
                    Toast.makeText(this, it.errorMessage.toString(), Toast.LENGTH_LONG).show()
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()
    }

    private fun signIn() {
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun signInFB() {
        // A new manager is made on every press and registered below; the login result reaches it
        // through onActivityResult.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                onLoginProgres()
                // Input is locked first, then the result is handed to SigninFbCallback along with
                // this activity.
                SigninFbCallback(this@SigninActivity).onSuccess(loginResult)
            }

            override fun onCancel() {
                enableInput()
            }

            override fun onError(error: FacebookException) {
                onLoginFail(error.message.toString())
            }
        })
    }

    /**
     * Builds a Bundle from a Graph user JSON. The id is required, so a missing id throws a
     * JSONException, which is logged and returns null. profile_pic is a 200x150 picture address
     * built from the id. The other fields are copied only when present, and location stores only
     * the nested name.
     */
    fun getFacebookData(res: JSONObject):Bundle?{
        try {
            val bundle = Bundle()
            val id = res.getString("id")

            try {
                val profile_pic = URL( "https://graph.facebook.com/" + id + "/picture?width=200&height=150")
                Log.i("profile_pic", profile_pic.toString())
                bundle.putString("profile_pic", profile_pic.toString())

            } catch (e: MalformedURLException) {
                e.printStackTrace()
                return null
            }

            bundle.putString("idFacebook", id)
            if (res.has("first_name"))  bundle.putString("first_name", res.getString("first_name"))
            if (res.has("last_name"))  bundle.putString("last_name", res.getString("last_name"))
            if (res.has("email"))  bundle.putString("email", res.getString("email"))
            if (res.has("gender"))  bundle.putString("gender", res.getString("gender"))
            if (res.has("birthday"))  bundle.putString("birthday", res.getString("birthday"))
            if (res.has("location"))  bundle.putString("location", res.getJSONObject("location").getString("name"))
            if (res.has("location"))  bundle.putString("location", res.getJSONObject("location").getString("name"))

            return bundle

        } catch (e: JSONException) {
            Log.d("Error", "Error parsing JSON")
        }
        return null
    }

    private fun handleSignInResult(result: GoogleSignInResult) {
        if(result.isSuccess){
            // If the account or its token is null, toString yields the text "null", and that text
            // is what the presenter receives.
            var acct = result.signInAccount
            presenter?.loginGoogle(serviceGoogle, acct?.idToken.toString())
        }else{
            Toast.makeText(this, "Fail Login Google", Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // These checks are separate ifs rather than else-if, so each request code is tested
        // against both handlers.
        if (requestCode == RC_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            handleSignInResult(result)
        }

        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        // A fresh presenter is created and attached each time the activity returns to the
        // foreground, replacing the one made in onCreate.
        presenter = SigninPresenter()
        onAttach()
        super.onResume()
    }

    override fun onAttach() {
        presenter?.onAttach(this)
    }

    override fun onDetach() {
        presenter?.onDetach()
    }

    override fun onLoginSucces() {
        startActivity<HomeActivity>()
        // Finishing removes the sign-in screen, so Back from HomeActivity does not return here.
        finish()
    }

    override fun onLoginFail(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        enableInput()
    }

    override fun onProgress() {
        // Only shows the progress bar; unlike disableInput, the inputs stay enabled.
        progressBar.visibility = View.VISIBLE
    }

    override fun oncekemail(status: String,dataFB:Register) {
        // The comparison is exact and case-sensitive: "False" registers, "True" logs in, and any
        // other value, "false" included, shows an error. In every branch the input is unlocked at
        // once, without waiting for the presenter.
        if(status=="False"){
            toast("Register process!")
            presenter?.registerUser(servicereg,userparams)
            Log.d("dataregfb",userparams.toString())

            enableInput()

        }else if(status=="True"){
            toast("Login process!")
            // A Facebook account logs in with its email and the fixed string "Facebook" in place
            // of a password.
            presenter?.loginUser(service,userparams.email, "Facebook")
            enableInput()
        }else{
            toast("Register error!")
            enableInput()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.

        return when (item.itemId) {
            // The settings item is consumed here and triggers no action.
            R.id.action_settings ->
                true

            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onSuccessregister(response: ResponseRegister, dataFBreg: Register) {
        // After registration, logs in the same way as the existing-account branch of oncekemail.
        presenter?.loginUser(service,dataFBreg.email, "Facebook")
        enableInput()
    }

    override fun onErrorregister(response: ResponseRegister) {
        // Shows text such as "message: status" built from the two response fields.
        Toast.makeText(this, response.messageResult + ": " + response.statusResults, Toast.LENGTH_LONG).show()
        enableInput()
    }



}
