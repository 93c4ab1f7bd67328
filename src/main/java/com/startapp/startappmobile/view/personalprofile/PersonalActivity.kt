/*
 * Shows and edits the signed-in user's profile, acting as the view half of a presenter pair.
 * onCreate injects dependencies, attaches a PersonalPresenter and asks it for the user. The
 * presenter answers through the PersonalView callbacks, which fill the form, load the avatar and
 * toggle the progress bar. Saving validates the form, builds an UpdateProfileRequest and sends it.
 * A picked image is compressed before upload. Update and upload callbacks re-enable the form that
 * onUpdateProgress dims.
 */
package com.startapp.startappmobile.view.personalprofile

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.bumptech.glide.Glide
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.UpdateProfileRequest
import com.startapp.startappmobile.data.local.User
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.view.personalprofile.skills.MySkillsActivity
import id.zelory.compressor.Compressor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_personal.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import android.support.v7.app.AppCompatActivity

class PersonalActivity : AppCompatActivity(), PersonalView {

    /**
     * Filled by App.appComponent.inject in onCreate, so it must not be read before that call;
     * onSuccessGetdata uses it for the avatar.
     */
    @Inject
    protected lateinit var preference: PreferenceManager
    /**
     * Assigned only in onSuccesCategory; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listofcateciry: List<TopicsCategoryResponse>
    lateinit var presenter: PersonalPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Injection, presenter creation and attach all come before getDataUser, so the presenter
        // has a view to answer.
        App.appComponent.inject(this)
        presenter = PersonalPresenter()
        onAttach()
        presenter.getDataUser()
        // Only saves when firstname, lastname and institusi are non-blank; otherwise it only shows
        // a toast and sends nothing.
        btnSimpan.onClick {
            if(validateInput()){
                presenter.updateUser(updateRequestBuilder())
            }else{
                Toast.makeText(this@PersonalActivity,"Fill all data!",Toast.LENGTH_LONG).show()
            }
        }
        tanggallahir.onClick { showDateDialog() }
        // Request code 0 is passed to the chooser; EasyImage.handleActivityResult in
        // onActivityResult routes the result back.
        iButtonPictUser.onClick { EasyImage.openChooserWithGallery(this@PersonalActivity, "Choose the Aplication", 0) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.getItemId() == R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, PersonalActivityImagePickedCallback(this))
    }

    internal fun compressImage(imageFile: File?): File {
        return Compressor(this)
                .setQuality(50)
                .compressToFile(imageFile)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun showDateDialog() {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val newCalendar = Calendar.getInstance()
        // DatePickerDialog and Calendar.set both count months from zero, so picking 5 March 2000
        // gives monthOfYear 2 and the field reads "2000-03-05".
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val newDate = Calendar.getInstance()
            newDate.set(year, monthOfYear, dayOfMonth)
            tanggallahir.setText(dateFormatter.format(newDate.time))
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }

    /**
     * A field made only of spaces counts as blank and fails. Alamat and tanggallahir are not
     * checked.
     */
    fun validateInput(): Boolean {
        var checker = true
        if (firstname.text.toString().isNotBlank()) {
        }else{
            checker = false
        }
        if(lastname.text.toString().isNotBlank()){
        }else{
            checker = false
        }
        if(institusi.text.toString().isNotBlank()){

        }else{
            checker = false
        }
        return checker
    }

    fun updateRequestBuilder(): UpdateProfileRequest {
        // All seven fields start as empty strings, and an empty input leaves its field empty.
        // Gender is always taken from the spinner's current item.
        var updateProfileReq = UpdateProfileRequest("", "", "", "", "", "", "")
        if (firstname.text.toString().length > 0) {
            updateProfileReq.firstName = firstname.text.toString()
        }
        if (lastname.text.toString().length > 0) {
            updateProfileReq.lastName = lastname.text.toString()
        }
        updateProfileReq.gender = gender.selectedItem.toString()
        if (institusi.text.toString().length > 0) {
            updateProfileReq.pekerjaan = institusi.text.toString()
        }
        if (tanggallahir.text.toString().length > 0) {
            updateProfileReq.tanggalLahir = tanggallahir.text.toString()
        }
        if (alamat.text.toString().length > 0) {
            updateProfileReq.alamat = alamat.text.toString()
        }
        return updateProfileReq
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccessGetdata(user: User?) {
        toast("${user?.firstName} ${user?.lastName}")
        textView17.setText("${user?.firstName} ${user?.lastName}")

        txtInfoEmail.setText(user?.email)
        txtInfoPhone.setText(user?.telepon)

        firstname.setText(user?.firstName)
        // Missing values become "-", and that text passes validateInput, so a save without edits
        // sends "-" for those fields.
        lastname.setText(user?.lastName ?: "-")
        institusi.setText(user?.pekerjaan ?: "-")
        txtInfoPhone.setText(user?.telepon ?: "-")
        alamat.setText(user?.alamat ?: "-")
        // Only "male" in any letter case selects item 0; every other value, including null,
        // selects item 1.
        gender.apply { if(user?.gender?.toLowerCase() =="male"){
            setSelection(0)
        }else{
            setSelection(1)
        } }
        // Keeps the first ten characters, the date part, so "2000-03-05T00:00:00" shows as
        // "2000-03-05".
        tanggallahir.setText(user?.birthDate?.substring(0, 10) ?: "-")
        skill.setText("${user?.skill?.size.toString()} skill(s)")
        interest.setText("${user?.interests?.size.toString()} interest(s)")
        // The avatar path is built from the stored user in preference rather than the user
        // argument. Any exception there is swallowed, so a failed load leaves the image unchanged.
        try {
            Log.d("datanya", "http://api.app-backend.example:3001/image/user/${preference.getUser().userId}/" + preference.getUser().picture)
            Glide.with(this)
                    .load("http://api.app-backend.example:3001/image/user/${preference.getUser().userId}/" + preference.getUser().picture)
                    .into(imageView16)
        } catch (e: Exception) {
        }
        // Passes the loaded list as an extra and finishes this screen, so it is not left behind
        // the opened one.
        interest.setOnClickListener {
            startActivity<InterestActivity>("INTERESTS" to user?.interests!!)
            finish()
        }
        skill.setOnClickListener {
            startActivity<MySkillsActivity>("SKILLS" to user?.skill!!)
            finish()
        }
        pbMovieapp.visibility = View.GONE
    }

    override fun onDestroy() {
        onDetach()
        super.onDestroy()
    }

    override fun onResume() {
        // Each resume replaces the presenter with a fresh one attached to this view, so later
        // clicks and results go to the newest instance.
        presenter = PersonalPresenter()
        onAttach()
        super.onResume()
    }

    override fun onAttach() {
        presenter.onAttach(this)
    }

    override fun onDetach() {
        presenter.onDetach()
    }

    /**
     * Dims the form and disables its controls while an update runs; the update and upload
     * callbacks undo this with enableLayout.
     */
    override fun onUpdateProgress() {
        disableLayout(profilLayout)
    }

    // the last child is left untouched
    fun disableLayout(layout: LinearLayout) {
        layout.alpha = 0.9f
        // With five children, indices 0 to 3 are disabled.
        for (i in 0 until layout.childCount - 1) {
            var child = layout.getChildAt(i)
            child.isEnabled = false
        }
    }

    fun enableLayout(layout: LinearLayout) {
        layout.alpha = 1f
        // Mirrors disableLayout, so with five children only indices 0 to 3 are re-enabled.
        var num = layout.childCount - 1
        for (i in 0 until num) {
            layout.getChildAt(i).isEnabled = true
        }
    }

    override fun onFailGetdata(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onUpdateSucess() {
        Toast.makeText(this, "Data has been saved!", Toast.LENGTH_LONG).show()
        enableLayout(profilLayout)
    }

    override fun onUpdateFail(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        enableLayout(profilLayout)
    }

    /**
     * Shows the local file at once instead of reloading it from the server, then re-enables the
     * form.
     */
    override fun onSuccesUploadImage(image: File?, message: String) {
        toast(message)
        Glide.with(this)
                .load(image?.path)
                .into(imageView16)
        Toast.makeText(this, "Data has been saved!", Toast.LENGTH_LONG).show()
        enableLayout(profilLayout)
    }


    override fun onSuccesCategory(response: List<TopicsCategoryResponse>) {
        listofcateciry = response
    }


    /**
     * Only hides the progress bar; the response and ids are not used here.
     */
    override fun onSuccesSubCategory(response: SubCategoryResponse, listid: List<Int>) {
        pbMovieapp.visibility = View.GONE
    }

    override fun onFailCategory(message: String) {
        pbMovieapp.visibility = View.GONE
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onfailupload(message: String) {
        pbMovieapp.visibility = View.GONE
        enableLayout(profilLayout)
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the progress bar. It is hidden again by onSuccessGetdata, onSuccesSubCategory,
     * onFailCategory and onfailupload.
     */
    override fun onCatProgress() {
        pbMovieapp.visibility = View.VISIBLE
    }
}
