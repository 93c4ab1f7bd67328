/*
 * Shows the user's tickets in a three-column grid with pull-to-refresh, acting as the presenter's
 * view and the adapter's click listener. onCreate builds the presenter, attaches it, wires the
 * list and starts a load. Each load turns the refresh spinner on through onLoad and off through
 * onLoadSuccess or onLoadFail. Tapping a ticket opens its event details.
 */
package com.startapp.startappmobile.view.mytickets

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.view.MenuItem
import android.widget.Toast
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.TicketResponse
import com.startapp.startappmobile.ext.ItemDecoration
import com.startapp.startappmobile.view.event.DisplayEventsActivity
import kotlinx.android.synthetic.main.activity_myctickets_.*

class Myctickets_Activity : AppCompatActivity(), MyTicketsView, MyTicketsAdapter.Clicklistener {

    private lateinit var presenter: MyTicketsPresenter
    val adapter = MyTicketsAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myctickets_)
        toolbar.setTitle("Daftar Tiketmu")
        setSupportActionBar(toolbar)
        presenter = MyTicketsPresenter()
        // Attaching must come before GetMyTickets; otherwise the presenter's null-safe view calls
        // would skip onLoad and the result.
        onAttach()
        initView()
        adapter.setClicklistener(this)
        presenter.GetMyTickets()
        // Each pull reruns the same request, and the result replaces the whole list through
        // setList.
        swipeLayouttickets.setOnRefreshListener {
            presenter.GetMyTickets()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun initView(){
        rv_my_tikets.adapter = adapter
        val mLayoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        rv_my_tikets.layoutManager = mLayoutManager
        rv_my_tikets.addItemDecoration(ItemDecoration(1, 1, true))
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId){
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

    override fun onDestroy() {
        onDetach()
        super.onDestroy()
    }

    override fun onAttach() {
        presenter.onAttach(this)
    }

    override fun onDetach() {
        presenter.onDetach()
    }

    override fun onLoad() {
        swipeLayouttickets.isRefreshing = true
    }

    override fun onLoadSuccess(list: List<TicketResponse>?) {
        setList(list)
        swipeLayouttickets.isRefreshing = false
    }

    override fun onLoadFail(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        swipeLayouttickets.isRefreshing = false

    }

    override fun setList(list: List<TicketResponse>?) {
        // Clearing first empties the adapter, so the insertion range announced by setItems, which
        // starts at 0, matches.
        adapter.clearItems()
        adapter.setItems(list)
    }

    override fun onItemClickListener(item: TicketResponse) {
        // Opens event details in the member role. The community id is sent as a String, while the
        // event and ticket id keep their own types, so the receiving screen must read each key
        // with the matching getter.
        val intent =  Intent(this, DisplayEventsActivity::class.java)
        intent.putExtra("EVENTS", item.event)
        intent.putExtra("ROLE", "MEMBER")
        intent.putExtra("IDKOMUNITAS", item.event.idcommunity.toString())
        intent.putExtra("TIKETID", item.id)
        startActivity(intent)
    }

    override fun onItemLongClickListener(item: TicketResponse) {
    }
}
