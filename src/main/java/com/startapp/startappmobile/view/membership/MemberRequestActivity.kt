/*
 * Shows one community's pending join requests and lets the user accept or decline each of them.
 * The community id comes from the launching intent. A MembershipPresenter is attached with this
 * activity as its view, and the adapter reports row button taps back here. Each tap builds an
 * UpdateStatusMembersBody that the presenter sends. The presenter's loading, success and failure
 * callbacks then drive the swipe-refresh spinner, the list contents and the toasts.
 */
package com.startapp.startappmobile.view.membership

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.widget.Toast

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.ReqJoinCommunity
import com.startapp.startappmobile.data.remote.UpdateStatusMembersBody

import kotlinx.android.synthetic.main.activity_member_request.*

class MemberRequestActivity : AppCompatActivity(),MembershipView,MembershipAdapter.Clicklistener {
    private lateinit var presenter:MembershipPresenter
    private lateinit var idkomunitas:String
    val adapter = MembershipAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_request)
        setSupportActionBar(toolbar)
        // The id stays a string for the list request but is parsed with toInt for status updates,
        // so a non-numeric extra throws there.
        idkomunitas=intent.getStringExtra("IDKOMUNITAS")
        presenter= MembershipPresenter()
        // Attaching must happen before the first GetReqJoin call, because the presenter only
        // reports to a view once one is attached.
        onAttach()
        rvrequestjoin.adapter=adapter
        rvrequestjoin.layoutManager=LinearLayoutManager(this)
        adapter.setClicklistener(this)
        presenter.GetReqJoin(idkomunitas)
        // Pulling down re-runs the same request, and onLoad, onLoadSuccess and onLoadFail switch
        // the spinner on and off.
        swipeLayoutreq.setOnRefreshListener {
            presenter.GetReqJoin(idkomunitas)
        }

        val ab = supportActionBar
        if (ab!=null){
            ab.setDisplayHomeAsUpEnabled(true)
        }
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true)
        }
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.home -> finish()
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
        swipeLayoutreq.isRefreshing=true
    }

    override fun onLoadSuccess(list: List<ReqJoinCommunity>?) {
        setList(list)
        swipeLayoutreq.isRefreshing=false
    }

    override fun onLoadFail(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show()
        swipeLayoutreq.isRefreshing=false
    }

    override fun onResponseSuccess(status: String) {
        Toast.makeText(this,"Successed!",Toast.LENGTH_LONG).show()
        presenter.GetReqJoin(idkomunitas)
    }

    // Clearing first lets the adapter announce the removal of the old rows before the new list
    // replaces them.
    override fun setList(list: List<ReqJoinCommunity>?) {
        adapter.clearItems()
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
    }

    override fun onItemClickListener(item: ReqJoinCommunity) {

    }

    override fun onItemLongClickListener(item: ReqJoinCommunity) {
    }

    override fun onAccClickListener(item: ReqJoinCommunity) {
        // Accepting sets the requester's status to ACTIVE and declining (below) sets it to OUT.
        // Both use the request's iD and the numeric community id.
        val req= UpdateStatusMembersBody(item.iD,idkomunitas.toInt(),"ACTIVE")
        presenter.UpdateStatus(req)
    }

    override fun onDeclineClickListener(item: ReqJoinCommunity) {
        val req= UpdateStatusMembersBody(item.iD,idkomunitas.toInt(),"OUT")
        presenter.UpdateStatus(req)
    }
}
