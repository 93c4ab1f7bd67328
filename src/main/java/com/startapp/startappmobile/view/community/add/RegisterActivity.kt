/*
 * Registers a new community or updates an existing one, with RegisterPresenter doing the remote
 * work and calling back through the RegisterView methods below. onCreate attaches the presenter
 * and reads the "type" and optional "komunitas" extras; when a community is passed, the presenter
 * loads it and setData fills the form. Clicking a field asks the presenter for a list, and each
 * success callback opens a dialog whose item clicks write into that field. Saving a new record
 * runs in three steps: registerOrUpdate, then upload of the picked image on onRegisterSuccess,
 * then registerOrUpdate again as "UPDATE" with the uploaded name.
 */
package com.startapp.startappmobile.view.community.add

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Komunitas
import com.startapp.startappmobile.data.local.KomunitasByUser
import com.startapp.startappmobile.data.local.SubCategoryContent
import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.view.personalprofile.CategoryListAdapter
import com.startapp.startappmobile.view.personalprofile.ItemClickListener
import com.startapp.startappmobile.view.personalprofile.SubCatClickListener
import com.startapp.startappmobile.view.personalprofile.SubCategoryListAdapter

import id.zelory.compressor.Compressor

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.activity_register.*

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.toast

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class RegisterActivity : AppCompatActivity(), RegisterView {
    lateinit var presenter: RegisterPresenter
    /**
     * Null when the screen is opened without a "komunitas" extra; its ID is the record sent on an
     * "UPDATE" save.
     */
    var komunitas: KomunitasByUser? = null
    /**
     * Empty when the extra is absent; only the exact value "UPDATE" makes Save send the existing
     * ID.
     */
    var type = ""
    /**
     * The adapters are created once and reused: every time a dialog opens, its adapter is cleared
     * and refilled, so old rows never pile up.
     */
    val adaptercat = CategoryListAdapter()
    val adaptersub = SubCategoryListAdapter()
    lateinit var prov: List<ProvinceRegDisResponse>
    lateinit var reg: List<ProvinceRegDisResponse>
    lateinit var dis: List<ProvinceRegDisResponse>
    val adapterprov = RegionListAdapter()
    val adapterreg = RegionListAdapter()
    val adapterdis= RegionListAdapter()

    /**
     * Holds the compressed picked image and is set only in onImagePicked; saving uploads it only
     * when it has been set.
     */
    lateinit var imagefile: File

    /**
     * alertDialog holds the category list and alertDialog2 the subcategory list; alertDialogreg is
     * shared by the province, regency and district dialogs, so it always refers to the one shown
     * last.
     */
    lateinit var alertDialog: AlertDialog
    lateinit var alertDialog2: AlertDialog
    lateinit var alertDialogreg: AlertDialog

    /**
     * Passed to EasyImage.openGallery and echoed back as the type argument of the picker
     * callbacks.
     */
    val TYPE_GALLERY = 99

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // The presenter must be attached before any request below, so its callbacks have a view to
        // reach.
        presenter = RegisterPresenter()
        onAttach()
        type = intent.getStringExtra("type") ?: ""
        komunitas = intent.getParcelableExtra<KomunitasByUser>("komunitas")
        // Only in edit mode: the community is fetched by ID and the result arrives in setData.
        komunitas?.let {
            presenter.getKomunitasById(it.ID.toString())
        }

        imgLogo.setOnClickListener {
            EasyImage.openGallery(this, TYPE_GALLERY)
        }

        // Both branches send the same form values and differ only in the first argument, which is
        // empty for a new record; the image name is left empty here and is supplied later by
        // onSuccesUploadImage.
        btnSimpan.setOnClickListener {
            if (type=="UPDATE") {
                if (::imagefile.isInitialized) presenter.upload(imagefile, komunitas?.ID.toString())
                else presenter.registerOrUpdate(
                    komunitas?.ID.toString(),
                    type,
                    edtNama.text.toString(),
                    0,
                    edtBidang.text.toString(),
                    "",
                    edtKecamatan.text.toString(),
                    edtKabupaten.text.toString(),
                    edtProvinsi.text.toString(),
                    "",
                    edtAlamat.text.toString(),
                    ""
                )
            }
            else {
                presenter.registerOrUpdate(
                    "",
                    type,
                    edtNama.text.toString(),
                    0,
                    edtBidang.text.toString(),
                    "",
                    edtKecamatan.text.toString(),
                    edtKabupaten.text.toString(),
                    edtProvinsi.text.toString(),
                    "",
                    edtAlamat.text.toString(),
                    ""
                )
            }
        }
        // The fields act as pickers, so they must accept clicks for the listeners below to fire.
        edtBidang.isClickable = true
        edtProvinsi.isClickable = true
        edtKabupaten.isClickable = true
        edtKecamatan.isClickable = true

        // Category chain: GetDataCategori, then onSuccesCategory opens showcat, whose item click
        // calls GetDataSubCategori, then onSuccesSubCategory opens showSubcat.
        edtBidang.setOnClickListener {
            presenter.GetDataCategori()
        }
        edtProvinsi.onClick {
            presenter.GetProvince()

        }
        // The check compares the raw text with "", so a province field holding only a space counts
        // as filled.
        edtKabupaten.onClick {
            if(edtProvinsi.text.toString()==""){
                Toast.makeText(this@RegisterActivity,"Choose your province and your region first!",Toast.LENGTH_LONG).show()
            }

        }
        edtKecamatan.onClick {
            // Shows the toast when either the province or the regency is empty; for example, a
            // filled province with an empty regency still shows it.
            if(edtProvinsi.text.toString()=="" || edtKabupaten.text.toString()==""){
                Toast.makeText(this@RegisterActivity,"Choose your province and your region first!",Toast.LENGTH_LONG).show()
            }

        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The upload runs after registration, so the record exists before its image; registering again
     * as "UPDATE" with the returned file name stores that name on the record identified by
     * idkomunitas.
     */
    override fun onSuccesUploadImage(name: String, idkomunitas:String) {
        Log.d("datanyacuy","foto1 = "+name)
        Toast.makeText(this,"Success",Toast.LENGTH_LONG).show()
        pbcatregisterkom.visibility=View.GONE
        presenter.registerOrUpdate(
            idkomunitas,
            "UPDATE",
            edtNama.text.toString(),
            0,
            edtBidang.text.toString(),
            "",
            edtKecamatan.text.toString(),
            edtKabupaten.text.toString(),
            edtProvinsi.text.toString(),
            "",
            edtAlamat.text.toString(),
            name
        )
    }

    /**
     * Hides the progress bar so the form does not stay busy after a failed upload.
     */
    override fun onfailupload(message: String) {
        toast(message)
        pbcatregisterkom.visibility = View.GONE
    }

    /**
     * Compressor writes a new file at quality 50 and leaves the picked file as it is; the returned
     * file is the one later uploaded.
     */
    private fun compressImage(imageFile: File): File {
        val compressedImageFile = Compressor(this)
            .setQuality(50)
            .compressToFile(imageFile)
        return compressedImageFile
    }
    /**
     * Finishes the screen for R.id.home and still lets the superclass handle the item.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Up navigation behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    /**
     * Builds a list dialog from view_category; a row click writes the province name into
     * edtProvinsi and dismisses alertDialogreg. Rows can be clicked only after show, so the
     * listener always finds alertDialogreg assigned.
     */
    override fun onSuccesProv(response: List<ProvinceRegDisResponse>) {
        pbcatregisterkom.visibility = View.GONE
        val dialogBuilder2 = AlertDialog.Builder(this)
        val inflater2 = this.layoutInflater
        val dialogView2 = inflater2.inflate(R.layout.view_category, null)

        val rv_cat = dialogView2.findViewById(R.id.rv_cat) as RecyclerView
        rv_cat.layoutManager = LinearLayoutManager(this)
        adapterprov.setClicklistener(RegisterActivityOnSuccesProvClosure(this))
        rv_cat.adapter = adapterprov
        // Clearing first replaces the previous list instead of appending to it.
        adapterprov.clearItems()
        adapterprov.setItems(response)
        dialogBuilder2.setTitle("Province")
        // Cancel only closes the dialog; the field keeps its previous value.
        dialogBuilder2.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialogInterface, i ->
            if (alertDialogreg != null) {
                alertDialogreg.dismiss()
            }
        })
        dialogBuilder2.setView(dialogView2)
        alertDialogreg = dialogBuilder2.create()
        alertDialogreg.show()
    }
    /**
     * Works like onSuccesProv but fills edtKabupaten; it reassigns the shared alertDialogreg, so
     * row clicks dismiss this dialog.
     */
    override fun onSuccesReg(response: List<ProvinceRegDisResponse>) {
        pbcatregisterkom.visibility = View.GONE
        val dialogBuilder2 = AlertDialog.Builder(this)
        val inflater2 = this.layoutInflater
        val dialogView2 = inflater2.inflate(R.layout.view_category, null)

        val rv_cat = dialogView2.findViewById(R.id.rv_cat) as RecyclerView
        rv_cat.layoutManager = LinearLayoutManager(this)
        adapterreg.setClicklistener(RegisterActivityOnSuccesRegClosure(this))
        rv_cat.adapter = adapterreg
        adapterreg.clearItems()
        adapterreg.setItems(response)
        dialogBuilder2.setTitle("Regency")
        dialogBuilder2.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialogInterface, i ->
            if (alertDialogreg != null) {
                alertDialogreg.dismiss()
            }
        })
        dialogBuilder2.setView(dialogView2)
        alertDialogreg = dialogBuilder2.create()
        alertDialogreg.show()
    }
    /**
     * Works like the other region dialogs but fills edtKecamatan.
     */
    override fun onSuccesDis(response: List<ProvinceRegDisResponse>) {
        pbcatregisterkom.visibility= View.GONE
        val dialogBuilder2 = AlertDialog.Builder(this)
        val inflater2 = this.layoutInflater
        val dialogView2 = inflater2.inflate(R.layout.view_category, null)

        val rv_cat = dialogView2.findViewById(R.id.rv_cat) as RecyclerView
        rv_cat.layoutManager = LinearLayoutManager(this)
        adapterdis.setClicklistener(RegisterActivityOnSuccesDisClosure(this))
        rv_cat.adapter = adapterdis
        adapterdis.clearItems()
        adapterdis.setItems(response)

        dialogBuilder2.setTitle("District")
        dialogBuilder2.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialogInterface, i ->
            if (alertDialogreg != null) {
                alertDialogreg.dismiss()
            }
        })
        dialogBuilder2.setView(dialogView2)
        alertDialogreg = dialogBuilder2.create()
        alertDialogreg.show()
    }
    /**
     * A category click does not close this dialog; it requests subcategories, whose dialog opens
     * on top, and confirming a subcategory dismisses both dialogs.
     */
    private fun showcat(listcat: List<TopicsCategoryResponse>) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.view_category, null)

        val rv_cat = dialogView.findViewById(R.id.rv_cat) as RecyclerView
        rv_cat.layoutManager = LinearLayoutManager(this)
        adaptercat.setClicklistener(object : ItemClickListener {
            override fun onItemClickListener(item: TopicsCategoryResponse) {
                // category_ids is passed on, and the presenter hands it back as listid in
                // onSuccesSubCategory.
                presenter.GetDataSubCategori(item.category_ids)

            }

            override fun onItemLongClickListener(item: TopicsCategoryResponse) {
                TODO("not implemented")
            }
        })
        rv_cat.adapter = adaptercat
        adaptercat.clearItems()
        adaptercat.setItems(listcat)

        dialogBuilder.setTitle("Categories")
        dialogBuilder.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialogInterface, i ->
            if (alertDialog != null) {
                alertDialog.dismiss()
            }
        })
        dialogBuilder.setView(dialogView)
        alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    /**
     * The list shows only the subcategories whose id appears in listid; for example, result ids 1,
     * 2 and 3 with listid [2, 3] give two rows.
     */
    private fun showSubcat(content: SubCategoryResponse, listid: List<Int>){
        val dialogBuilder2 = AlertDialog.Builder(this)
        val inflater2 = this.layoutInflater
        val dialogView2 = inflater2.inflate(R.layout.view_category, null)

        val rv_cat = dialogView2.findViewById(R.id.rv_cat) as RecyclerView
        rv_cat.layoutManager = LinearLayoutManager(this)
        adaptersub.setClicklistener(RegisterActivityShowSubcatClosure(this))
        rv_cat.adapter = adaptersub
        var listbaru = content.result.filter{listid.contains(it.id)}
        adaptersub.clearItems()
        adaptersub.setItems(listbaru)
        dialogBuilder2.setTitle("Subcategories")
        dialogBuilder2.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialogInterface, i ->
            if (alertDialog2 != null) {
                alertDialog2.dismiss()
            }
        })
        dialogBuilder2.setView(dialogView2)
        alertDialog2 = dialogBuilder2.create()
        alertDialog2.show()
    }

    /**
     * Every field uses comm?., so a null community leaves the fields empty; the logo path is built
     * from the community's ID and gambar fields and is loaded by Glide.
     */
    override fun setData(comm: Komunitas?) {
        Log.d("commmmmm",comm?.nama.toString())
        edtNama.setText(comm?.nama)
        edtBidang.setText(comm?.bidang)
        edtKecamatan.setText(comm?.kecamatan)
        edtKabupaten.setText(comm?.kabupaten)
        edtProvinsi.setText(comm?.provinsi)
        edtAlamat.setText(comm?.alamat)

        Glide.with(this)
            .load("http://api.media.example:3001/image/komunitas/"+comm?.ID.toString()+"/"+comm?.gambar)
            .into(imgLogo)
    }

    /**
     * EasyImage reads the gallery result started by imgLogo and reports through the callback
     * below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                Toast.makeText(this@RegisterActivity, "Fail Get Picture!", Toast.LENGTH_LONG).show()
            }

            // The preview is decoded from the original file, while the compressed copy is kept for
            // upload; if compression throws IOException, the preview and imagefile both keep their
            // previous values.
            override fun onImagePicked(imageFile: File?, source: EasyImage.ImageSource?, type: Int) {
                if (imageFile != null && imageFile.exists()) {
                    try {
                        val compressedImageFile = compressImage(imageFile)
                        val myBitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                        imgLogo.setImageBitmap(myBitmap)
                        imagefile=compressedImageFile
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Each failure callback hides the progress bar that onCatProgress showed.
     */
    override fun onFailCategory(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show()
        pbcatregisterkom.visibility = View.GONE
    }

    /**
     * Shown before a request; every success or failure callback hides it again.
     */
    override fun onCatProgress() {
        pbcatregisterkom.visibility=View.VISIBLE
    }

    override fun onSuccesCategory(response: List<TopicsCategoryResponse>) {
        showcat(response)
        pbcatregisterkom.visibility = View.GONE
    }

    /**
     * getIdentifier returns 0 when no drawable with that name exists in this package.
     */
    fun getImage(imageName: String): Int {
        val drawableResourceId = this.resources.getIdentifier(imageName, "drawable", this.packageName)
        return drawableResourceId
    }

    /**
     * listid is the id list given to GetDataSubCategori and is used to filter the subcategory
     * results.
     */
    override fun onSuccesSubCategory(response: SubCategoryResponse, listid:List<Int>) {
        showSubcat(response, listid)
        pbcatregisterkom.visibility = View.GONE
    }

    /**
     * onAttach and onDetach only forward the view's lifecycle to the presenter.
     */
    override fun onAttach() {
        presenter.onAttach(this)
    }

    override fun onDetach() {
        presenter.onDetach()
    }

    override fun onRegister() {
    }

    /**
     * Second step of a new registration: the image kept in imagefile, if one was picked, is uploaded
     * under the new community's ID, and onSuccesUploadImage takes over from there.
     */
    override fun onRegisterSuccess(idkomunitas:String) {
        if (::imagefile.isInitialized) presenter.upload(imagefile,idkomunitas) else onUpdateSucces()
    }

    /**
     * Only reports success; the form stays open with its current values.
     */
    override fun onUpdateSucces() {
        Toast.makeText(this,"Success!",Toast.LENGTH_LONG).show()
    }

    /**
     * Shows a failure toast and hides the progress bar; the form keeps its values so Save can be
     * pressed again.
     */
    override fun onRegisterFail() {
        Toast.makeText(this,"Failed!",Toast.LENGTH_LONG).show()
        pbcatregisterkom.visibility=View.GONE
    }
}
