/*
 * Shows a list of community tickets, passed in through the intent extra "TICKETS", in a
 * RecyclerView and opens a one-entry menu dialog when a ticket is tapped. onCreate sets the
 * content view before it touches the toolbar and the list. It then reads the tickets, attaches the
 * adapter, registers itself as the click listener and fills the list. A tap passes the ticket's
 * user_id to showcat, whose menu starts FriendActivity with a People built from that id.
 */
package com.startapp.startappmobile.view.communityprofile.event.viewtickets

import android.app.AlertDialog
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.InterestInt
import com.startapp.startappmobile.data.local.People
import com.startapp.startappmobile.data.remote.TicketonCommunity
import com.startapp.startappmobile.view.friendsprofile.FriendActivity

import kotlinx.android.synthetic.main.activity_display_ticket_on_community.*
import org.jetbrains.anko.startActivity

class DisplayTicketOnCommunityActivity : AppCompatActivity(),DisplayTicketsonCommunityAdapter.Clicklistener {
    val adapternew= DisplayTicketsonCommunityAdapter()
    /**
     * Reassigned each time showcat runs, and the menu's click handler reads it, so it always
     * refers to the most recently shown dialog.
     */
    lateinit var alertDialog: AlertDialog
    private lateinit var listtiket:List<TicketonCommunity>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_ticket_on_community)
        toolbar.setTitle("Your Tickets")
        setSupportActionBar(toolbar)
        // Read before setlist runs, since lateinit listtiket would throw if accessed unset.
        listtiket=intent.getParcelableArrayListExtra("TICKETS")
        initview()
        adapternew.setClicklistener(this)
        setlist(listtiket)
    }

    fun initview(){
        rv_my_tikets_on_com.adapter=adapternew
        rv_my_tikets_on_com.layoutManager=LinearLayoutManager(this)
    }
    /**
     * Clearing first makes the adapter report removal of the old rows before it inserts the new
     * range from position 0.
     */
    fun setlist(list:List<TicketonCommunity>){
        adapternew.clearItems()
        adapternew.setItems(list)
    }

    override fun onItemClickListener(item: TicketonCommunity) {
        // user_id is forced non-null, so a ticket without one throws here.
        showcat(item.user_id!!)
    }

    override fun onItemLongClickListener(item: TicketonCommunity) {

    }
    private fun showcat(iduser:Int){
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.view_menu_dialog_new, null)
        val rv_cat = dialogView.findViewById<ListView>(R.id.lvmenudialog)

        val listmenu= mutableListOf("Lihat Profile User")
        rv_cat.adapter=ArrayAdapter<String>(this,R.layout.simple_custem_list_iten_1,listmenu)
        rv_cat.onItemClickListener=object : AdapterView.OnItemClickListener{
            override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
                // The choice is matched by its displayed text, not by position, so this literal
                // must equal the entry in listmenu.
                if (adapterView.getItemAtPosition(i) == "Lihat Profile User") {
                    val interest= mutableListOf(InterestInt(0,"","","","",0,""))
                    // Only the id carries data; the other People fields and the single InterestInt
                    // hold empty strings or zeros.
                    val param = People(iduser.toString(), "", "", "", interest.toList(),0.0 )
                    startActivity<FriendActivity>("FRIEND" to param)
                }
                if (adapterView.getItemAtPosition(i) == "Batal") {
                    alertDialog.dismiss()
                }
            }

        }
        dialogBuilder.setView(dialogView)
        alertDialog = dialogBuilder.create()
        alertDialog.show()
    }
}
