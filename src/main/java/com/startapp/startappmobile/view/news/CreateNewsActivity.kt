/*
 * Shows a form for creating a community news item or editing one, depending on the "TYPE" intent
 * extra. onCreate lays out the screen, creates a CreateNewsPresenter and attaches this activity to
 * it as its CreateNewsView; in update mode it fills the form from a parcelled News. Tapping the
 * category field asks the presenter for categories, and its callbacks open a category dialog, then
 * a subcategory dialog whose pick writes the category text back into the field. The save button
 * builds an insert or edit request from the form and the injected PreferenceManager's user id, and
 * the success callbacks close the screen.
 */
package com.startapp.startappmobile.view.news

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.News
import com.startapp.startappmobile.data.remote.EditNewsRequest
import com.startapp.startappmobile.data.remote.InsertNewsRequest
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.view.personalprofile.CategoryListAdapter
import com.startapp.startappmobile.view.personalprofile.ItemClickListener
import com.startapp.startappmobile.view.personalprofile.SubCategoryListAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_create_news.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

class CreateNewsActivity : AppCompatActivity(), CreateNewsView {
    /**
     * Both adapters live as long as the activity and are reused each time a dialog opens, which is
     * why showcat and showSubcat clear their items before setting new ones.
     */
    val adaptercat=CategoryListAdapter()
    val adaptersub= SubCategoryListAdapter()
    /**
     * alertDialog holds the category dialog and alertDialog2 the subcategory dialog; a subcategory
     * pick dismisses both, which works because the subcategory request is only sent from a click
     * inside the category dialog.
     */
    lateinit var alertDialog:AlertDialog
    lateinit var alertDialog2:AlertDialog
    /**
     * Null in insert mode; in update mode it comes from the "NEWS" extra, and its id is used for
     * editing and deleting.
     */
    var news:News?=null
    lateinit var tipeinput:String


    private lateinit var presenter:CreateNewsPresenter
    lateinit var idkomunitas:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_news)
        setSupportActionBar(toolbar)
        toolbar.title="News"
        // Fills the injected preference field, which the save button reads for the user id.
        App.appComponent.inject(this)
        presenter= CreateNewsPresenter()
        idkomunitas=intent.getStringExtra("IDKOMUNITAS")
        tipeinput=intent.getStringExtra("TYPE")
        // Runs only after the presenter exists, so the presenter has its view before any request
        // is sent from a click.
        onAttach()
        // For example, a TYPE of "UPDATE" prefills the form and shows the delete button, while
        // "INSERT" leaves news null.
        if (tipeinput.equals("UPDATE")){
            seteditmode()
        }else{
            news=null
        }
        editcategorynews.setClickable(true)
        editcategorynews.setOnClickListener{
            presenter.GetDataCategori()
        }
        btnSimpanBerita.setOnClickListener {
            // Only the exact value "INSERT" takes the insert branch; any other TYPE value goes to
            // the edit branch.
            if (tipeinput=="INSERT"){
                // All three fields must be non-empty; text made only of spaces still counts as
                // filled.
                if (!editcategorynews.text.toString().equals("") && !edtjudulberita.text.toString().equals("") && !edtkontenberita.text.toString().equals(""))
                {
                    // idkomunitas is parsed with toInt, so a non-numeric "IDKOMUNITAS" extra
                    // throws NumberFormatException here; the category field text goes into the
                    // request as it stands.
                    val params=InsertNewsRequest(idkomunitas.toInt(),edtjudulberita.text.toString(),edtkontenberita.text.toString()
                        ,"https://previews.123rf.com/images/bluemoon1981/bluemoon19811512/bluemoon1981151200018/50708066-Graphical-digital-news-background-with-arrows-and-news-text-Stock-Photo.jpg"
                        ,"ACTIVE",preference.getUser().userId,editcategorynews.text.toString(),""
                    )
                    presenter.insertNews(params)
                }else{
                    toast("Fill all data!")
                }
            }else {
                if (!editcategorynews.text.toString().equals("") && !edtjudulberita.text.toString().equals("") && !edtkontenberita.text.toString().equals(""))
                {
                    // The edit request carries no category, so the category text is only checked
                    // for being non-empty before an edit is sent.
                    val params=EditNewsRequest(idkomunitas.toInt(),edtjudulberita.text.toString(),edtkontenberita.text.toString()
                        ,"https://previews.123rf.com/images/bluemoon1981/bluemoon19811512/bluemoon1981151200018/50708066-Graphical-digital-news-background-with-arrows-and-news-text-Stock-Photo.jpg"
                        ,"ACTIVE",preference.getUser().userId
                    )
                    // The edited item is identified by the parcelled news id, converted to a
                    // string.
                    presenter.EditNews(params,news?.id.toString())
                }else{
                    toast("Fill all data!")
                }
            }

        }

        this.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Reads the "NEWS" extra, copies its title, content and category into the fields, and loads
     * its image centre-cropped into imgLogo with Glide.
     */
    fun seteditmode(){
        btnDeleteBerita.visibility=View.VISIBLE
        news=intent.getParcelableExtra<News>("NEWS")
        edtjudulberita.setText(news?.judul)
        edtkontenberita.setText(news?.konten)
        editcategorynews.setText(news?.kategori)
        var gambar:String?=news?.gambar
        Glide.with(this).load(gambar).apply(
            RequestOptions()
                .centerCrop()).into(imgLogo)
        btnDeleteBerita.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view:View) {
                alert("Delete this news?"){
                    title="Confirmation"
                    positiveButton("Delete"){
                        // Deletion takes both ids from the parcelled news rather than from the
                        // "IDKOMUNITAS" extra.
                        presenter.deleteNews(news?.id.toString(),news?.id_komunitas.toString())
                    }
                    negativeButton("Cancel"){}
                }.show()
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId)
        {
            android.R.id.home->{
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a fresh dialog from view_category on each call and shares adaptercat with earlier
     * calls; clicking a category asks the presenter for subcategories by its category_ids, and the
     * answer arrives in onSuccesSubCategory.
     */
    private fun showcat(listcat:List<TopicsCategoryResponse>){
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.view_category, null)
        val rv_cat=dialogView.findViewById<RecyclerView>(R.id.rv_cat)

        rv_cat.layoutManager= LinearLayoutManager(this)
        adaptercat.setClicklistener(object :ItemClickListener{
            override fun onItemClickListener(item: TopicsCategoryResponse) {
                    presenter.GetDataSubCategori(item.category_ids)
            }

            override fun onItemLongClickListener(item: TopicsCategoryResponse) {
                TODO("not implemented")
            }

        })
        rv_cat.adapter=adaptercat
        adaptercat.clearItems()
        adaptercat.setItems(listcat)
        dialogBuilder.setTitle("Categories")
        dialogBuilder.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialogInterface, i ->
            alertDialog.dismiss()
        })
        dialogBuilder.setView(dialogView)
        alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Shows only those entries of content.result whose id is in listid; for example, result ids 1,
     * 2 and 3 with listid [2, 3] give a list of two.
     */
    private fun showSubcat(content:SubCategoryResponse,listid: List<Int>){
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.view_category, null)
        val rv_cat=dialogView.findViewById<RecyclerView>(R.id.rv_cat)
        rv_cat.layoutManager= LinearLayoutManager(this)
        adaptersub.setClicklistener(CreateNewsSubcatClickListener(this))
        rv_cat.adapter=adaptersub
        val listbaru=content.result.filter { listid.contains(it.id) }
        adaptersub.clearItems()
        adaptersub.setItems(listbaru)
        dialogBuilder.setTitle("Subcategories")
        dialogBuilder.setNegativeButton("Cancel") { dialogInterface, i ->
            alertDialog2.dismiss()
        }
        dialogBuilder.setView(dialogView)
        alertDialog2 = dialogBuilder.create()
        alertDialog2.show()
    }

    override fun onAttach() {
        presenter.onAttach(this)
    }

    override fun onDetach() {
        presenter.onDetach()
    }

    override fun onDestroy() {
        onDetach()
        super.onDestroy()
    }

    /**
     * The presenter's result callbacks each hide the progress bar that onCatProgress made visible.
     */
    override fun onSuccesCategory(response: List<TopicsCategoryResponse>) {
        showcat(response)
        progressBarInsertNews.visibility=View.GONE
    }

    override fun onSuccesSubCategory(response: SubCategoryResponse, listid: List<Int>) {
        showSubcat(response,listid)
        progressBarInsertNews.visibility=View.GONE
    }

    override fun onFailCategory(message: String) {
        Toast.makeText(this,message, Toast.LENGTH_LONG).show()
        progressBarInsertNews.visibility=View.GONE
    }

    override fun onCatProgress() {
        progressBarInsertNews.visibility=View.VISIBLE
    }

    /**
     * finish closes the form and returns to the previous screen after a successful insert.
     */
    override fun onSuccesInsertNews(message: String) {
        Toast.makeText(this,message, Toast.LENGTH_LONG).show()
        finish()
        progressBarInsertNews.visibility=View.GONE
    }

    override fun onSuccesEditNews(message: String?) {
        Toast.makeText(this,message.toString(), Toast.LENGTH_LONG).show()
        finish()
        progressBarInsertNews.visibility=View.GONE
    }

    override fun onFail(message: String?) {
        Toast.makeText(this,message.toString(), Toast.LENGTH_LONG).show()
        progressBarInsertNews.visibility=View.GONE
    }

    /**
     * Set by App.appComponent.inject(this) in onCreate; it is lateinit so that field injection can
     * assign it after construction.
     */
    @Inject
    protected lateinit var preference: PreferenceManager


}
