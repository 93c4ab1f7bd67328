/*
 * Runs the signup screen: it collects profile fields, a birth date and a gender choice, then
 * registers the user through SignupPresenter. Pressing the continue button starts a chain. The
 * presenter's email check answers through oncekemail, which starts the phone check, whose answer
 * arrives in oncekphone. oncekphone checks the form against the two stored check statuses and,
 * after a confirmation dialog, sends a Register built with an MD5-hashed password. Registration
 * progress and outcome come back through onProgress, onSuccess and onError, which show or hide the
 * progress view.
 */
package com.startapp.startappmobile.view.signup

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.app.AppCompatDelegate
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.pellanex.startapp.services.CheckEmail
import com.pellanex.startapp.services.CheckTelepon
import com.pellanex.startapp.services.RegisterUserService
import com.pellanex.startapp.view.signup.SignupPresenter
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Register
import com.startapp.startappmobile.data.remote.ResponseRegister
import com.startapp.startappmobile.view.signin.SigninActivity

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.jetbrains.anko.sdk25.coroutines.onClick

class SignupActivity : AppCompatActivity(), SignupBaseView {

    /**
     * Nullable and replaced by a fresh instance in both onCreate and onResume, so calls go through
     * the safe-call operator.
     */
    private var presenter: SignupPresenter? = null

    /**
     * These lateinit services are filled by App.appComponent.inject(this) in onCreate, and the
     * click handlers pass them to the presenter.
     */
    @Inject
    protected lateinit var service: RegisterUserService

    @Inject
    protected lateinit var serviceemail: CheckEmail

    @Inject
    protected lateinit var servicephone: CheckTelepon

    /**
     * Check results as stored by the callbacks: "True" means already used, "False" means free, and
     * any other value, including this empty default, is treated as a failed check.
     */
    var cekemailstat = ""
    var cekphonestat = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_signin)
        // Must run before any click handler reads the lateinit services, or reading them throws
        // UninitializedPropertyAccessException.
        App.appComponent.inject(this)

        presenter = SignupPresenter()
        // Attaches this view so the presenter can call back into oncekemail, oncekphone and the
        // progress callbacks.
        onAttach()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        val spinner = findViewById<Spinner>(R.id.spinner)
        // Entries come from gender_array; oncekphone treats the entry "Jenis Kelamin" as no choice
        // made.
        var adapter = ArrayAdapter.createFromResource(
                this,
                R.array.gender_array,
                R.layout.spinnerwhite
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        findViewById<EditText>(R.id.edtanggal).setOnClickListener {
            showDateDialog()
        }

        findViewById<Button>(R.id.conti).setOnClickListener{
            // Only the email check starts here; the phone check and all form validation follow
            // from oncekemail.
            presenter?.cekEmailUser(serviceemail, findViewById<EditText>(R.id.email).text.toString())
        }

        // Finishing here removes the signup screen, so going back from sign-in does not return to
        // it.
        findViewById<TextView>(R.id.textView4).onClick {
            startActivity<SigninActivity>()
            finish()
        }
    }

    override fun oncekemail(status: String) {
        cekemailstat = status
        findViewById<View>(R.id.pbMoviesu).visibility = View.GONE
        // Chaining the phone check here means oncekphone always runs with cekemailstat already set
        // by this round.
        presenter?.cekPhoneUser(servicephone, findViewById<EditText>(R.id.telepon).text.toString())
    }

    override fun oncekphone(status: String) {
        cekphonestat = status
        findViewById<View>(R.id.pbMoviesu).visibility = View.GONE
        val pass = findViewById<EditText>(R.id.pass).text.toString()
        val repass = findViewById<EditText>(R.id.repass).text.toString()

        // Every text field must be non-empty and the spinner must not be on its placeholder before
        // passwords or statuses are looked at.
        if(findViewById<EditText>(R.id.pass).text.toString() != "" && findViewById<EditText>(R.id.repass).text.toString() != ""
                && findViewById<EditText>(R.id.contactus).text.toString() != "" && findViewById<EditText>(R.id.privacy).text.toString() != ""
                && findViewById<EditText>(R.id.telepon).text.toString() != "" && findViewById<EditText>(R.id.email).text.toString() != ""
                 && findViewById<EditText>(R.id.edtanggal).text.toString() != "" && findViewById<Spinner>(R.id.spinner).selectedItem.toString() != "Jenis Kelamin" ) {

            if(repass == pass){
                // Registration is offered only when both checks returned "False", meaning neither
                // the email nor the phone is taken.
                if(cekemailstat == "False") {
                    if (cekphonestat == "False") {
                        val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
                        alertDialog.setTitle("Confirmation!")
                        alertDialog.setMessage("Do you want to continue your registration with these data?")
                        // The request is built and sent only when Continue is pressed, reading the
                        // fields again at that moment.
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Continue", DialogInterface.OnClickListener { dialog, which ->
                            val userparams = Register(
                                    findViewById<EditText>(R.id.contactus).text.toString(),
                                    findViewById<EditText>(R.id.privacy).text.toString(),
                                    convertPassMd5(findViewById<EditText>(R.id.pass).text.toString()).toString(),
                                    findViewById<EditText>(R.id.edtanggal).text.toString(),
                                    findViewById<Spinner>(R.id.spinner).selectedItem.toString(),
                                    findViewById<EditText>(R.id.telepon).text.toString(),
                                    findViewById<EditText>(R.id.email).text.toString(),
                                    null
                            )
                            // The result arrives later through onProgress and then onSuccess or
                            // onError.
                            presenter?.registerUser(service, userparams)
                            dialog.dismiss()

                        })
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                        alertDialog.show()

                    } else if (cekphonestat == "True") {
                        findViewById<EditText>(R.id.telepon).requestFocus()
                        toast("Phone number has been used by another account!")
                    } else {
                        toast("Checking phone number failed!")
                    }
                } else if (cekemailstat == "True"){
                    findViewById<EditText>(R.id.email).requestFocus()
                    toast("Email has been used by another account!!")
                } else {
                    toast("Checking email failed!")
                }
            }
            else{
                toast("Wrong Password!")
            }
        }
        else{
            // With the placeholder still selected, both this toast and the generic one below are
            // shown.
            if( findViewById<Spinner>(R.id.spinner).selectedItem.toString() == "Jenis Kelamin"){
                toast("Choose your sex")
            }
            toast("Fill all data!")
        }
    }

    private fun showDateDialog(){

        // The picker's month index is zero-based, and Calendar.set takes it as given, so index 0
        // is formatted as month 01.
        val dateFormatter = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

        // The picker opens on today's date.
        val newCalendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val newDate = Calendar.getInstance()
            // newDate keeps the current time of day, but the formatter prints only the date part.
            newDate.set(year, monthOfYear, dayOfMonth)
            findViewById<EditText>(R.id.edtanggal).setText(dateFormatter.format(newDate.time))
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH))

        datePickerDialog.show()
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters, or null if the MD5 algorithm is
     * unavailable.
     */
    fun convertPassMd5(pass: String): String? {
        var pass = pass
        val password: String
        val mdEnc: MessageDigest
        try {
            mdEnc = MessageDigest.getInstance("MD5")
            mdEnc.update(pass.toByteArray(), 0, pass.length)
            // The signum 1 makes the digest positive. toString(16) drops leading zero digits, so a
            // digest whose first byte is 0x0a gives 31 characters.
            pass = BigInteger(1, mdEnc.digest()).toString(16)
            // Pads on the left to the fixed 32-character width, turning the 31-character case into
            // 32.
            while (pass.length < 32) {
                pass = "0$pass"
            }
            password = pass
        } catch (e1: NoSuchAlgorithmException) {
            e1.printStackTrace()
            return null
        }

        return password
    }

    /**
     * The presenter from onCreate is replaced and the new one is attached before super.onResume.
     */
    override fun onResume() {
        presenter = SignupPresenter()
        onAttach()
        super.onResume()
    }

    override fun onAttach() {
        presenter?.onAttach(this)
    }

    override fun onDetach() {
        presenter?.onDetach()
    }

    /**
     * Clears both password fields so they must be typed again, and hides the progress view shown
     * by onProgress.
     */
    override fun onError(responseRegister: ResponseRegister) {
        toast(responseRegister.messageResult)
        findViewById<EditText>(R.id.pass).text.clear()
        findViewById<EditText>(R.id.repass).text.clear()
        findViewById<View>(R.id.pbMoviesu).visibility = View.GONE
    }

    override fun onProgress() {
        findViewById<View>(R.id.pbMoviesu).visibility = View.VISIBLE
    }

    /**
     * Opens sign-in with FLAG_ACTIVITY_SINGLE_TOP but does not finish this activity, unlike the
     * textView4 link.
     */
    override fun onSuccess(response: ResponseRegister) {
        toast(response.messageResult)
        findViewById<View>(R.id.pbMoviesu).visibility = View.GONE
        startActivity(intentFor<SigninActivity>().apply {
            this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * The settings item is reported as handled without any action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return when (item.itemId) {
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }


}
