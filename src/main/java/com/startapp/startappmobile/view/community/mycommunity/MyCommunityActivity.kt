/*
 * Shows the signed-in user's communities in a swipe-to-refresh list and opens a detail or edit
 * screen for a tapped entry. The activity creates the presenter, attaches itself as the
 * presenter's view and asks it to load. The presenter answers with onLoad, then either
 * onLoadSuccess or onLoadFail, and these turn the refresh spinner on and off and refill the
 * adapter. The activity is also the adapter's click listener, so it turns row taps and
 * settings-button taps into intents that carry the tapped item under "komunitas".
 */
package com.startapp.startappmobile.view.community.mycommunity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.widget.Toast

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.KomunitasByUser
import com.startapp.startappmobile.view.community.add.RegisterActivity
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity

import kotlinx.android.synthetic.main.activity_my_community.*

import org.jetbrains.anko.startActivity

class MyCommunityActivity : AppCompatActivity(), MyCommunityView,MyCommunityAdapter.Clicklistener {

    private lateinit var presenter : MyCommunityPresenter
    val adapter : MyCommunityAdapter = MyCommunityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_community)
        setSupportActionBar(toolbar)

        // Attaching must come before GetMyCommunity, because the presenter delivers every result
        // through the view reference set in onAttach, and results sent while it is null are
        // silently dropped.
        presenter = MyCommunityPresenter()
        onAttach()


        // Opens RegisterActivity in insert mode, and onUbahClickListener opens the same screen
        // with "UPDATE" plus the item to edit.
        fab.setOnClickListener{
            startActivity<RegisterActivity>("type" to "INSERT")
        }
        rv_my_community.adapter =adapter
        rv_my_community.layoutManager = LinearLayoutManager(this)
        // One registration covers both row taps and settings-button taps, because setClicklistener
        // fills both listener slots with this activity.
        adapter.setClicklistener(this)
        // The first load calls onLoad before the request goes out, so the spinner shows even
        // though the user has not swiped.
        presenter.GetMyCommunity()
        swipeLayout.setOnRefreshListener {
            presenter.GetMyCommunity()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.home -> {
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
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

    override fun onLoad() {
        swipeLayout.isRefreshing =true
    }

    /**
     * Refills the list before hiding the spinner, so the rows are in place when the refresh
     * indicator disappears.
     */
    override fun onLoadSuccess(list: MutableList<KomunitasByUser>?) {
        setList(list)
        swipeLayout.isRefreshing=false
    }

    override fun onLoadFail(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show()
        swipeLayout.isRefreshing=false
    }

    /**
     * Clearing first reports the old rows as removed from position 0. setItems then reports the
     * new rows as inserted from 0, so the RecyclerView's count stays consistent across a reload.
     */
    override fun setList(list: MutableList<KomunitasByUser>?) {
        adapter.clearItems()
        adapter.setItems(list)
    }

    override fun onItemClickListener(item: KomunitasByUser) {
      var intent: Intent = Intent(this,CommunityScrollingActivity::class.java)
        // putExtra takes the Parcelable overload, so the entry itself travels in the intent rather
        // than an id.
        intent.putExtra("komunitas",item)
        startActivity(intent)
    }

    override fun onItemLongClickListener(item: KomunitasByUser) {

    }

    override fun onUbahClickListener(item: KomunitasByUser) {
        var intent: Intent = Intent(this,RegisterActivity::class.java)
        intent.putExtra("type","UPDATE")
        intent.putExtra("komunitas",item)
       startActivity(intent)
    }

}
