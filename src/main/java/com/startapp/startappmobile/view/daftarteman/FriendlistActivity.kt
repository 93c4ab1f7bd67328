/*
 * Shows the friends list passed in the "FRIENDS" intent extra. Tapping a friend opens
 * FriendActivity with a People value built from that friend's fields. The presenter is attached in
 * onCreate. Its callbacks show or hide the progress bar, replace the list on success, or show a
 * toast and close the screen on failure.
 */
package com.startapp.startappmobile.view.daftarteman

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.data.local.InterestInt
import com.startapp.startappmobile.data.local.People
import com.startapp.startappmobile.view.friendsprofile.FriendActivity
import kotlinx.android.synthetic.main.activity_friendlist.*
import org.jetbrains.anko.startActivity

class FriendlistActivity : AppCompatActivity(),TemanListView{
    private lateinit var presenter: TemanListPresenter
    override fun onDetach() {
        presenter.onDetach()
    }

    override fun onAttach() {
        presenter.onAttach(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_friendlist)

        toolbar.title="Friends"
        setSupportActionBar(toolbar)
        App.appComponent.inject(this)

        presenter = TemanListPresenter()


        onAttach()
        // Expects the extra to be present, because teman is a non-null list.
        teman = intent.getParcelableArrayListExtra("FRIENDS")
        // Sets the tap listener and attaches the adapter and layout manager before the first list
        // is loaded.
        initList()
        setList(teman)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)


        }
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        if (item?.itemId==R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's Up arrow behave like the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    val adapter: FriendListAdapter = FriendListAdapter()
    private lateinit var teman:List<GetFriends>
    fun initList() {
        adapter.setClicklistener(object : FriendListClickListener {
            override fun onItemClickListener(item: GetFriends) {
                // A friend row carries no interests, so a single placeholder InterestInt and the
                // final 0.0 fill the fields of People that the row cannot supply.
                val interest: List<InterestInt> = listOf(InterestInt(0,"","","","",0,""))
               val param = People(
                        item.ID.toString(),
                        item.first_name,
                        item.last_name,
                        item.picture,
                       interest,
                        0.0)
                startActivity<FriendActivity>("FRIEND" to param )
            }

            override fun onItemLongClickListener(item: GetFriends) {
                TODO("not implemented")
            }
        })
        rvlistteman.adapter = adapter
        rvlistteman.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Clearing first lets setItems report a clean insert from position 0. notifyDataSetChanged
     * then redraws every row.
     */
    fun setList(list: List<GetFriends>) {
        adapter.clearItems()
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the error message, hides the progress bar and closes the screen.
     */
    override fun onFailGetFriend(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        pbMovietl.visibility = View.GONE
        finish()
    }

    override fun onprogress() {
        pbMovietl.visibility = View.VISIBLE
    }

    override fun onSuccessGetFriendList(friend: BaseResponse<List<GetFriends>>?) {
        // Any status other than "fail", including a null response, reaches the data!!, which
        // throws if the response or its data is null. A status of "ok" with a list replaces the
        // rows. The progress bar is hidden in every case that does not throw.
        if(friend?.status != "fail") {
            setList(friend?.data!!)
        }
        pbMovietl.visibility = View.GONE
    }
}
