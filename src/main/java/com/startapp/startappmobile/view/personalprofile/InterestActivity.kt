/*
 * Shows the user's interests received through the intent and lets the user add one through two
 * nested dialogs. Tapping the insert button asks the presenter for categories, and
 * onSuccesCategory then opens a category dialog. Tapping a category requests its subcategories,
 * and onSuccesSubCategory opens a second dialog filtered to the ids it is given. Confirming a
 * subcategory closes both dialogs and sends an InterestReq built with the stored user id. While a
 * request runs, onCatProgress disables input and shows a progress bar, and every success or
 * failure callback hides the bar and turns input back on.
 */
package com.startapp.startappmobile.view.personalprofile

import android.app.AlertDialog
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.InsertInterest
import com.startapp.startappmobile.data.local.Interest
import com.startapp.startappmobile.data.local.InterestReq
import com.startapp.startappmobile.data.local.SubCategoryContent
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_interest.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class InterestActivity : AppCompatActivity(), InterestView {

    @Inject
    protected lateinit var preference: PreferenceManager

    /**
     * Filled from the INTERESTS extra in onCreate and appended to after each successful insert.
     */
    private lateinit var interest: MutableList<Interest>
    private lateinit var presenter: InterestPresenter
    val adapter = InterestListAdapter()
    val adaptercat = CategoryListAdapter()
    val adaptersub = SubCategoryListAdapter()
    /**
     * The category dialog, assigned in showcat. It is closed by its own Cancel button and also
     * when a subcategory is confirmed, so it must exist before that confirmation runs.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * The subcategory dialog, assigned in showSubcat and closed on Cancel or on confirmation.
     */
    lateinit var alertDialog2: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interest)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle("Your Interests")
        // Injection must finish before preference is read; it is read only in later click and
        // success callbacks.
        App.appComponent.inject(this)
        presenter = InterestPresenter()
        textView35.visibility = View.GONE
        // This relies on presenter being assigned just above, because reading an unset lateinit
        // property throws.
        onAttach()
        // The platform call returns null when the extra is absent, and assigning that null to this
        // non-null property throws, so callers must always pass INTERESTS.
        interest = intent.getParcelableArrayListExtra("INTERESTS")
        // The empty-state text is visible only when the list has no items.
        if (interest.size > 0)
            textView35.visibility = View.GONE
        else
            textView35.visibility = View.VISIBLE

        Log.d("datainterest", interest.size.toString())
        adapter.setClicklistener(object : InterestClickListener {
            override fun onItemClickListener(item: Interest) {
                toast("You Choose " + item.interest)
            }

            override fun onItemLongClickListener(item: Interest) {
                TODO("not implemented")
            }
        })

        rv_interest.adapter = adapter
        rv_interest.layoutManager = LinearLayoutManager(this)
        adapter.clearItems()
        adapter.setItems(interest)
        if (interest.size == 0)
            Toast.makeText(this, "You dont have an interest!", Toast.LENGTH_LONG).show()
        // Starts the add flow; the category dialog opens only when onSuccesCategory is called
        // back.
        fabinsert.setOnClickListener {
            presenter.GetDataCategori()
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }



    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Builds and shows the category dialog from the list delivered to onSuccesCategory. A tap asks
     * the presenter for the subcategories of that item's category_ids and leaves this dialog open
     * underneath.
     */
    private fun showcat(listcat: List<TopicsCategoryResponse>) {
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.view_category, null)
        val rv_cat = dialogView.findViewById(R.id.rv_cat) as RecyclerView
        rv_cat.layoutManager = LinearLayoutManager(this)
        adaptercat.setClicklistener(object : ItemClickListener {
            override fun onItemClickListener(item: TopicsCategoryResponse) {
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
        // Cancel dismisses the dialog through the field, which holds the dialog created below by
        // the time the button can be pressed.
        dialogBuilder.setNegativeButton("Cancel") { dialogInterface, _ -> alertDialog.dismiss() }
        dialogBuilder.setView(dialogView)
        alertDialog = dialogBuilder.create()
        alertDialog.show()

    }

    /**
     * Builds the second dialog from the full subcategory response, keeping only entries whose id
     * appears in listid. For example, results with ids 3, 5 and 8 and a listid of [5, 8] give two
     * rows.
     */
    private fun showSubcat(content: SubCategoryResponse, listid: List<Int>) {
        val dialogBuilder2 = AlertDialog.Builder(this)
        val dialogView2 = layoutInflater.inflate(R.layout.view_category, null)
        val rv_cat = dialogView2.findViewById(R.id.rv_cat) as RecyclerView
        rv_cat.layoutManager = LinearLayoutManager(this)
        adaptersub.setClicklistener(object : SubCatClickListener {
            override fun onItemClickListener(item: SubCategoryContent) {
                // Asks for confirmation first; Next closes both dialogs, then sends the insert
                // request.
                alert("${item.name} will be added!") {
                    this.title = "Confirmation"
                    positiveButton("Next") {
                        alertDialog.dismiss()
                        alertDialog2.dismiss()
                        // A one-item request holding the subcategory id as a string and its name.
                        val interest = listOf(InsertInterest(item.id.toString(), item.name))
                        val paramss = InterestReq(preference.user.userId, interest)
                        presenter.Insertinterest(paramss)
                    }
                    negativeButton("Cancel") { }
                }.show()

            }

            override fun onItemLongClickListener(item: SubCategoryContent) {
                TODO("not implemented")
            }
        })
        rv_cat.adapter = adaptersub
        // Only show the subcategories whose ids belong to the chosen category
        val listbaru = content.result.filter { listid.contains(it.id) }
        adaptersub.clearItems()
        adaptersub.setItems(listbaru)
        dialogBuilder2.setTitle("Subcategories")
        dialogBuilder2.setNegativeButton("Cancel") { dialogInterface, _ -> alertDialog2.dismiss() }
        dialogBuilder2.setView(dialogView2)
        alertDialog2 = dialogBuilder2.create()
        alertDialog2.show()

    }

    /**
     * Called from onCreate once the presenter has been built.
     */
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
     * Each success and failure callback hides the progress bar and re-enables the input that
     * onCatProgress disabled.
     */
    override fun onSuccesCategory(response: List<TopicsCategoryResponse>) {
        showcat(response)
        pb2interest.visibility = View.GONE
        enable()
    }

    override fun onSuccesSubCategory(response: SubCategoryResponse, listid: List<Int>) {
        showSubcat(response, listid)
        pb2interest.visibility = View.GONE
        enable()
    }

    override fun onFailCategory(message: String) {
        pb2interest.visibility = View.GONE
        enable()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Blocks further taps on the insert button and the list while a request is running.
     */
    override fun onCatProgress() {
        fabinsert.isEnabled = false
        rv_interest.isEnabled = false
        pb2interest.visibility = View.VISIBLE
    }

    fun enable() {
        fabinsert.isEnabled = true
        rv_interest.isEnabled = true
    }

    override fun onSuccesInsertInterest(value: InsertInterest) {
        Toast.makeText(this, "Success!", Toast.LENGTH_LONG).show()
        // Appends the new interest locally so the list updates without a reload; only the name,
        // the user id and the id come from the response.
        interest.add(Interest(1, "", "", "", value.interest, preference.user.userId.toString(), value.id))
        adapter.notifyDataSetChanged()
        pb2interest.visibility = View.GONE
        enable()
    }

    /**
     * Back also starts PersonalActivity and finishes this activity; onSupportNavigateUp sends the
     * toolbar's up arrow here too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity<PersonalActivity>()
        finish()
    }
}
