/*
 * Serves as the first screen a user sees. A user already stored in preferences goes straight to
 * HomeActivity, while others choose between sign-in and sign-up. onCreate builds the progress
 * dialog, injects UpdateLocationService through App.appComponent and creates the PreferenceManager
 * before any check, because the redirect and the location callbacks read from them. The location
 * listener saves each fix to preferences and, for a stored user, sends it with the user's token
 * through UpdateLocation. That request closes this screen on success (home is already opened, by the
 * redirect or by sign-in), or dismisses the dialog and shows a toast on failure. disableInput and
 * enableInput switch the buttons, content dimming and progress bar together.
 */
package com.startapp.startappmobile.view.opening

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Toast
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BlankResponse
import com.startapp.startappmobile.data.local.Location
import com.startapp.startappmobile.services.UpdateLocationService
import com.startapp.startappmobile.view.home.HomeActivity
import com.startapp.startappmobile.view.signin.SigninActivity
import com.startapp.startappmobile.view.signup.SignupActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_landing.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity

class LandingActivity : AppCompatActivity() {

    private var disposables: CompositeDisposable? = null
    private lateinit var preference: PreferenceManager
    private var dialog: ProgressDialog? = null
    lateinit var locationManager: LocationManager

    /**
     * Filled by App.appComponent.inject(this) in onCreate; reading it before that call throws
     * because it is lateinit.
     */
    @Inject
    protected lateinit var service: UpdateLocationService


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        dialog = ProgressDialog(this)
        dialog?.setMessage("Please wait..")
        App.appComponent.inject(this)
        preference = PreferenceManager(this)
        Log.d("PreferenceLanding", preference.getLongitude())
        disposables = CompositeDisposable()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, locationListenernear)
        }



            // finish() only schedules the close, so onCreate still runs to the end and attaches
            // the button listeners below.
            if (preference.isUserExist()) {
                startActivity<HomeActivity>()
                finish()

            }

            btnLogin.onClick {
                startActivity<SigninActivity>()
            }
            btnJoin.onClick {
                startActivity<SignupActivity>()
            }



    }

    /**
     * Disables both buttons, dims the content to half opacity and shows the progress bar.
     * enableInput reverses each of these changes.
     */
    fun disableInput() {
        btnLogin.isEnabled = false
        btnJoin.isEnabled = false
        contentLayout.alpha = 0.5f

        progressBar2.visibility = View.VISIBLE

    }

    fun enableInput() {
        btnLogin.isEnabled = true
        btnJoin.isEnabled = true
        contentLayout.alpha = 1.0f

        progressBar2.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()


    }

    override fun onStop() {
        super.onStop()

    }

    override fun onPause() {
        super.onPause()


    }

    override fun onDestroy() {
        super.onDestroy()
        locationManager.removeUpdates(locationListenernear)

    }

    override fun onRestart() {
        super.onRestart()


    }

    /**
     * The request goes through the injected service. Success closes this screen; home is already
     * open, by the redirect or by sign-in. An error keeps the user here, with the dialog dismissed
     * and a long toast shown.
     */
    fun UpdateLocation(token: String, location: Location) {
        disposables?.add(service.updatelocation(token,location,object : NetworkCallback<BlankResponse> {
            override fun onSuccess(response: BlankResponse) {
                finish()
                Log.d("testinsertloc", "" + response.message + response.status)
            }

            override fun onError(e: Throwable) {
                dialog?.dismiss()
                Toast.makeText(this@LandingActivity,"Error Get Location!",Toast.LENGTH_LONG).show()
            }
        }))
    }
    /**
     * Each fix is first persisted as latitude and longitude strings, then wrapped in a Location
     * built with the user id in its first two arguments. The fix is sent only when a user is
     * stored; otherwise the listener just dismisses the dialog.
     */
    private val locationListenernear = object : LocationListener {
        override fun onLocationChanged(location: android.location.Location) {
            preference.saveLatitudeLongitude(location.latitude.toString(), location.longitude.toString())
            val lokasi = Location(preference.getUser().getUserId(),preference.getUser().getUserId(),
                    location.latitude, location.longitude)
            if (preference.isUserExist()){
                UpdateLocation(preference.getUser().getToken(), lokasi)
            }else{
                dialog?.dismiss()
            }

            Log.d("listenerloc", location.latitude.toString())

        }

        // The status and provider callbacks are required by LocationListener but do nothing, so
        // provider changes have no effect on this screen.
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onProviderDisabled(provider: String) {

        }
    }

}
