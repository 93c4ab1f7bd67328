/*
 * Shows a community's members in two lists, a horizontal one and a vertical one, each backed by
 * its own adapter, and lets an admin open a member's profile or remove that member. When the view
 * is created, the fragment reads the community id and role from the hosting
 * CommunityScrollingActivity, attaches itself to the presenter and asks it for the members. The
 * presenter reports back through setListHor, setListVer, onprogress, onFailGetMembers and
 * onsuccesdeletemembers, which refill the adapters and show or hide the progress bar. The
 * presenter is attached in onCreateView and detached in onDestroyView, so its callbacks follow the
 * view's lifetime.
 */
package com.startapp.startappmobile.view.communityprofile.member

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.GetMembersCom
import com.startapp.startappmobile.data.local.InterestInt
import com.startapp.startappmobile.data.local.People
import com.startapp.startappmobile.data.remote.UpdateStatusMembersBody
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity
import com.startapp.startappmobile.view.friendsprofile.FriendActivity
import com.startapp.startappmobile.view.membership.MemberRequestActivity

import java.text.SimpleDateFormat

import org.jetbrains.anko.support.v4.alert
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.toast

class MembersFragmentActivity : Fragment(), MembersFragmentView {

    /**
     * Created in onCreate, which runs before onCreateView uses it.
     */
    private lateinit var presenter: MembersFragmentPresenter

    lateinit var cur_view: View
lateinit var pbmem: ProgressBar
/**
 * Read from the host activity in onCreateView and parsed with toInt when a member is removed, so
 * it must hold numeric text by then.
 */
var idkomunitas=""
/**
 * Compared with "ADMIN" to choose the click behaviour and whether the options menu is inflated.
 */
var role=""
    val contextact=context

    /**
     * Two separate instances, so the horizontal and vertical lists keep their own items and type.
     */
    val adapterhor = MembersFragmentListAdapter()
    val adapterver = MembersFragmentListAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = MembersFragmentPresenter()
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        Log.d("actfragtes", "members")


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("actfragtes", "members")

        cur_view = inflater.inflate(R.layout.fragments_members, container, false)
        App.appComponent.inject(this)
        // Attaching before getMembers below gives the presenter a view to report results to.
        onAttachFragment()
        pbmem=cur_view.findViewById(R.id.progressBarmembers)
      // The cast throws ClassCastException if this fragment is hosted by any other activity.
      idkomunitas= (activity as CommunityScrollingActivity).getIdKomunitas()
        role= (activity as CommunityScrollingActivity).getrolemember()

        presenter.getMembers(idkomunitas)
       initListhor(cur_view)

initListver(cur_view)






        return cur_view
    }

    fun initListhor(view: View?) {

       adapterhor.settype("hor")
        adapterhor.setClicklistener(object :MembersFragmentClickListener{
            override fun onItemLongClickListener(item: GetMembersCom) {
                TODO("not implemented")
            }

            override fun onItemClickListener(item: GetMembersCom) {

            }

        })

       val rvhor=view?.findViewById(R.id.rv_members_fragment) as RecyclerView
        rvhor.adapter = adapterhor
        rvhor.layoutManager = LinearLayoutManager(contextact,LinearLayoutManager.HORIZONTAL, false)
    }
    fun initListver(view: View?) {

        adapterver.settype("ver")
        adapterver.setClicklistener(object :MembersFragmentClickListener{
            override fun onItemLongClickListener(item: GetMembersCom) {
                TODO("not implemented")
            }

            override fun onItemClickListener(item: GetMembersCom) {
                // Admins get a dialog with the name, join date and two actions; everyone else goes
                // straight to the profile screen.
                if (role=="ADMIN") {
                    alert(item.first_name + " " + item.last_name + ", sejak " + formatdate(item.joindate)) {
                        title = "Member Info"

                        positiveButton("Lihat Profile") {
                            // People is built with one placeholder interest entry and 0.0 as its
                            // last argument.
                            val interest= listOf(InterestInt(0,"","","","",0,""))

                            startActivity<FriendActivity>("FRIEND" to People(item.userid.toString(),item.first_name,item.last_name,item.picture, interest,0.0))
                        }

                        negativeButton("Hapus Member") {
                            // Requests status "OUT" for this user in this community; success comes
                            // back through onsuccesdeletemembers.
                            var data = UpdateStatusMembersBody(item.userid, idkomunitas.toInt(), "OUT")
                            presenter.UpdateStatus(data)
                        }
                    }.show()
                }else{
                    val interest= listOf(InterestInt(0,"","","","",0,""))
                    startActivity<FriendActivity>("FRIEND" to People(item.userid.toString(),item.first_name,item.last_name,item.picture, interest,0.0))
                }
            }

        })

        val rvver=view?.findViewById(R.id.rv_members_fragment_ver) as RecyclerView
        rvver.adapter = adapterver
        rvver.layoutManager = LinearLayoutManager(contextact)
        // Turning off nested scrolling lets this list scroll together with its parent.
        ViewCompat.setNestedScrollingEnabled(rvver, false);    }



    /**
     * Turns a value shaped like yyyy-MM-ddTHH:mm:ssZ into "yyyy-MM-dd HH:mm:ss", parses it and
     * prints day name, day, month number and year; since Z is just dropped, the time is read in
     * the default time zone, and input of another shape makes parse throw.
     */
    fun formatdate(date: String):String{
        var datebaru=date.replace("T"," ")
        datebaru=datebaru.replace("Z","")
        var df =SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var newdf = SimpleDateFormat("EEE, dd MM yyyy")
        var reformattedStr = newdf.format(df.parse(datebaru))
        return reformattedStr
    }
    override fun onAttachFragment() {
        presenter.onAttach(this)
    }

    override fun onDetachFragment() {
        presenter.onDetach()
    }

    override fun onDestroyView() {
        onDetachFragment()
        super.onDestroyView()
    }

    /**
     * Items are cleared and replaced before notifying, so each result fully replaces the list.
     */
    override fun setListHor(list: List<GetMembersCom>) {
        adapterhor.clearItems()
        adapterhor.setItems(list)
        adapterhor.notifyDataSetChanged()
        pbmem.visibility=View.GONE

    }
    override fun setListVer(list: List<GetMembersCom>) {
        adapterver.clearItems()
        adapterver.setItems(list)
        adapterver.notifyDataSetChanged()
        pbmem.visibility=View.GONE

    }


    override fun onprogress() {
        pbmem.visibility=View.VISIBLE
    }

    override fun onFailGetMembers(message: String) {
        pbmem.visibility=View.GONE
    }

    /**
     * Fetches the members again, so both lists reload without the removed member.
     */
    override fun onsuccesdeletemembers(message: String) {

        toast("Sukses menghapus member!")
        pbmem.visibility=View.GONE
        presenter.getMembers(idkomunitas)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The menu, and so the member-request item, appears only for admins.
        if (role=="ADMIN") {
            inflater?.inflate(R.menu.members_menu_fragment, menu)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
       return when(item?.itemId){
            R.id.membersreq->{
                startActivity<MemberRequestActivity>("IDKOMUNITAS" to  idkomunitas)

                true
            }
           else-> super.onOptionsItemSelected(item)}
    }
}
