/*
 * Shows pending friend requests in a list and lets the user accept or ignore each one. On creation
 * the activity builds a RequestPresenter, attaches itself as its view, then asks it to load the
 * requests. The presenter answers through the RequestView callbacks, which fill the adapter or
 * report errors. Tapping an item opens a confirmation dialog whose buttons call the presenter's
 * accept or ignore method, and a successful answer relaunches this screen and finishes the current
 * one. The progress bar pbMovietl is shown by onprogress and hidden again by every result
 * callback.
 */
package com.startapp.startappmobile.view.friendrequest

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.view.daftarteman.FriendListAdapter
import com.startapp.startappmobile.view.daftarteman.FriendListClickListener
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

class RequestActivity : AppCompatActivity(), RequestView {

    /**
     * Finishes the screen when the selected item's id matches R.id.home, then still hands the item
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Up navigation behaves like the back button, so the screen closes before the superclass
     * result is returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private lateinit var presenter: RequestPresenter
    private var teman: List<GetFriends>? = null
    /**
     * Built with the activity, so setList can fill it even before initList has attached it to the
     * RecyclerView.
     */
    val adapter = FriendListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friendlist)
        findViewById<Toolbar>(R.id.toolbar).title = "Friend Request"
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        App.appComponent.inject(this)
        presenter = RequestPresenter()
        // Must run before getRequest: the presenter only delivers results to an attached view and
        // only creates its CompositeDisposable in onAttach.
        onAttach()
        Toast.makeText(this, "Tap to accept or ignore the request!", Toast.LENGTH_LONG).show()
        presenter.getRequest()
        initList()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    fun initList() {
        adapter.setClicklistener(object : FriendListClickListener {
            override fun onItemLongClickListener(item: GetFriends) {
                TODO("not implemented")
            }

            override fun onItemClickListener(item: GetFriends) {

                // Accept and Ignore each start a network call through the presenter, while Cancel
                // only closes the dialog.
                alert("Accept as friend?") {
                    title = "Confirmation"
                    positiveButton("Accept") {
                        presenter.AccRequest(item)
                    }
                    negativeButton("Ignore") {
                        presenter.IgnoreRequest(item)
                    }
                    neutralPressed("Cancel") {

                    }
                }.show()

            }
        })
        findViewById<RecyclerView>(R.id.rvlistteman).adapter = adapter
        findViewById<RecyclerView>(R.id.rvlistteman).layoutManager = LinearLayoutManager(this)
    }

    /**
     * Replaces the whole content rather than merging it, then redraws every row.
     */
    fun setList(list: List<GetFriends>) {
        adapter.clearItems()
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
    }

    override fun onDetach() {
        presenter.onDetach()
    }

    override fun onAttach() {
        presenter.onAttach(this)
    }

    /**
     * Every presenter error, including failed accept or ignore calls, ends up here, so any failure
     * closes the screen after the toast.
     */
    override fun onFailGetFriend(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        findViewById<View>(R.id.pbMovietl).visibility = View.GONE
        finish()
    }

    override fun onprogress() {
        findViewById<View>(R.id.pbMovietl).visibility = View.VISIBLE
    }

    /**
     * A null list leaves the adapter unchanged but still hides the progress bar.
     */
    override fun onSuccessGetFriendList(friend: List<GetFriends>?) {
        friend?.let {
            setList(friend)

        }

        findViewById<View>(R.id.pbMovietl).visibility = View.GONE
    }

    override fun onSuccessAcc(result: BaseResponse<Boolean>, id: GetFriends) {
        // Only a data value of exactly true counts as success. With false or null the toast reads
        // Failed! and the screen stays open.
        if (result.data == true) {
            Toast.makeText(this, "Success!", Toast.LENGTH_LONG).show()
            // Restart the screen so the request list is reloaded
            startActivity<RequestActivity>()
            finish()
        } else {
            Toast.makeText(this, "Failed!", Toast.LENGTH_LONG).show()
        }
        findViewById<View>(R.id.pbMovietl).visibility = View.GONE
    }

    /**
     * Same flow as onSuccessAcc: on success the screen relaunches itself so the remaining requests
     * are reloaded.
     */
    override fun onSuccessIgnore(result: BaseResponse<Boolean>, id: GetFriends) {
        if (result.data == true) {
            Toast.makeText(this, "Success!", Toast.LENGTH_LONG).show()
            startActivity<RequestActivity>()
            finish()
        } else {
            Toast.makeText(this, "Failed!", Toast.LENGTH_LONG).show()
        }
        findViewById<View>(R.id.pbMovietl).visibility = View.GONE
    }
}
