/*
 * Shows one community's tickets in a three-column grid, loaded through a presenter and reloaded
 * when the user swipes to refresh. onCreate reads the community id from the intent, attaches
 * itself to the presenter, sets up the grid and the click listener, and then starts the first
 * fetch. The presenter reports back through onLoad, onLoadSuccess and onLoadFail, which turn the
 * refresh spinner on and off and replace the adapter's rows. Tapping a row opens a detail screen
 * with that row's ticket list, or shows a toast when the list is empty.
 */
package com.startapp.startappmobile.view.communityprofile.event.viewtickets

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.view.MenuItem
import android.widget.Toast

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.CommunityTicketResponse
import com.startapp.startappmobile.ext.ItemDecoration

import kotlinx.android.synthetic.main.activity_community_tickets.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class CommunityTicketsActivity : AppCompatActivity(), CommunityTicketsView, CommunityTicketsAdapter.Clicklistener {

    val adapter = CommunityTicketsAdapter()
    /**
     * Read from the "IDKOMUNITAS" extra and passed unchanged to every fetch, including swipe
     * refreshes.
     */
    private lateinit var idkomunitas:String
    private lateinit var presenter: CommunityTicketsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_community_tickets)
        toolbar.setTitle("Tickets")
        setSupportActionBar(toolbar)
        idkomunitas = intent.getStringExtra("IDKOMUNITAS")
        presenter=CommunityTicketsPresenter()
        // Must run before the first GetCommTickets call, because the presenter only calls back to
        // a view that is not null, so loading and results would be dropped otherwise.
        onAttach()
        initView()
        adapter.setClicklistener(this)
        // The first load runs at creation, and later loads come only from the swipe gesture below.
        presenter.GetCommTickets(idkomunitas)
        swipeLayoutticketscom.setOnRefreshListener {
            presenter.GetCommTickets(idkomunitas)
        }
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun initView(){
        rv_my_tikets_com.adapter = adapter
        // A vertical grid of 3 spans, so rows fill three items across before wrapping.
        val layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        rv_my_tikets_com.layoutManager = layoutManager
        rv_my_tikets_com.addItemDecoration(ItemDecoration(1, 1, true))
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.home -> this.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // The toolbar's up arrow behaves like the back button.
        return super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        onDetach()
        super.onDestroy()
    }

    override fun onAttach() {
        presenter.onAttach(this)
    }

    override fun onDetach() {
        // Clears the presenter's view reference and disposes its subscription container, after
        // which callbacks are ignored.
        presenter.onDetach()
    }

    override fun onLoad() {
        // The spinner is shown at the start of every fetch and hidden on both success and failure.
        swipeLayoutticketscom.isRefreshing=true
    }

    override fun onLoadSuccess(list: List<CommunityTicketResponse>?) {
        setList(list)
        swipeLayoutticketscom.isRefreshing=false
    }

    override fun onLoadFail(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        swipeLayoutticketscom.isRefreshing=false
    }

    override fun setList(list: List<CommunityTicketResponse>?) {
        // Clearing first sends a removal notice for the old rows before the new ones are announced
        // as inserted from position 0, so results replace the old rows rather than being added to
        // them.
        adapter.clearItems()
        adapter.setItems(list)
    }

    override fun onItemClickListener(item: CommunityTicketResponse) {
        // Opens the detail screen only when the row has tickets, and passes the list under the
        // "TICKETS" extra.
        if (item.tiket.size>0) {
            startActivity<DisplayTicketOnCommunityActivity>("TICKETS" to item.tiket)
        } else {
            toast("No tickets")
        }
    }

    override fun onItemLongClickListener(item: CommunityTicketResponse) {
    }
}
