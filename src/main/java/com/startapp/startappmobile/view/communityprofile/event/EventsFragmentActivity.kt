/*
 * Fragment with two horizontal event lists: the "new" list is filled from the presenter's network
 * result, and the "last" list from a fixed list built in onCreateView. onCreateView inflates the
 * layout, attaches the fragment to the presenter and wires both adapters. It then reads the
 * community id and member role from the host activity and only after that requests events. The
 * presenter answers through the view callbacks, which fill the list and toggle the progress bar.
 * An options menu, shown only to the ADMIN role, opens the create-event or tickets screen with the
 * community id.
 */
package com.startapp.startappmobile.view.communityprofile.event

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Events
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity
import com.startapp.startappmobile.view.communityprofile.event.viewtickets.CommunityTicketsActivity
import com.startapp.startappmobile.view.event.CreateEventsActivity
import com.startapp.startappmobile.view.event.DisplayEventsActivity

import kotlinx.android.synthetic.main.fragments_events.view.*
import org.jetbrains.anko.support.v4.startActivity

class EventsFragmentActivity : Fragment(), EventsFragmentView {

    /**
     * Created in onCreate, which runs before onCreateView uses it.
     */
    private lateinit var presenter: EventsFragmentPresenter
    /**
     * Assigned in onCreateView; the presenter callbacks reach progBarEvent through it, so they
     * must not arrive before inflation.
     */
    lateinit var cur_view: View
    private var teman: List<Events>? = null
    val contextact = this.context
    val adapternew = EventFragmentListAdapter()
    val adapterlast = EventFragmentListAdapter()
    /**
     * Empty until onCreateView reads it from the host activity; menu actions and row clicks pass
     * it on as the IDKOMUNITAS extra.
     */
    var id_komunitas : String = ""
    /**
     * Compared with "ADMIN" to decide whether the options menu is inflated.
     */
    var role : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = EventsFragmentPresenter()
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        cur_view = inflater.inflate(R.layout.fragments_events, container, false)
        App.appComponent.inject(this)
        // The fragment attaches before getEvents runs so the presenter has a view for onprogress
        // and has a disposable container for the request.
        onAttachFragment()
        initListnew(cur_view)
        initListlast(cur_view)

        // A fixed list of two events is shown in the "last" list; it is not fetched from the
        // service.
        var lasts = listOf<Events>(
                Events("1",1,"Gathering Programmer Android dan Web StartApp."
                        , "GGS"
                        , "https://qph.ec.quoracdn.net/main-qimg-7ce0446615205882d2b4901d229fb449-c"
                        , "2017-10-01 00:00:00"
                        ,"2017-10-02 00:00:00"
                        ,100,"FINISH", 50000),
                Events("2",1,"Gathering Dota 2."
                        , "GGS"
                        , "https://qph.ec.quoracdn.net/main-qimg-7ce0446615205882d2b4901d229fb449-c"
                        , "2017-10-01 00:00:00"
                        ,"2017-10-02 00:00:00"
                        ,100,"FINISH", 150000))
        SetListlast(lasts)


        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        id_komunitas = (activity as CommunityScrollingActivity).getIdKomunitas()
        role = (activity as CommunityScrollingActivity).getrolemember()
        // Must run after the id is read, because the request is made with that id.
        presenter.getEvents(id_komunitas)


        return cur_view

    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Other roles get no menu items, so both actions below are reachable only for ADMIN.
        if(role=="ADMIN") {
            inflater?.inflate(R.menu.events_menu_fragment, menu)
        }
    }

    /**
     * Returns true for the two handled items and defers every other item to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
            when(item?.itemId)
            {
                R.id.addevent -> {
                    val intent = Intent(context, CreateEventsActivity::class.java)
                    intent.putExtra("IDKOMUNITAS",id_komunitas )
                    // The TYPE extra is set to INSERT and sent along with the community id.
                    intent.putExtra("TYPE","INSERT")
                    startActivity(intent)

                    true
                }

                R.id.tiketkomunitas -> {
                    val intent = Intent(context,
                            CommunityTicketsActivity::class.java)
                    intent.putExtra("IDKOMUNITAS",id_komunitas )
                    startActivity(intent)
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun onAttachFragment() {
        presenter.onAttach(this)
    }

    override fun onDetachFragment() {
        presenter.onDetach()
    }

    /**
     * Detaching before super clears the presenter's view and disposes the pending request, so a
     * late network result is dropped and does not touch a destroyed view.
     */
    override fun onDestroyView() {
        onDetachFragment()
        super.onDestroyView()
    }


    fun initListnew(view: View?) {
        // A tap opens DisplayEventsActivity with the event, role and community id; putExtra
        // accepts the item, so Events is Serializable or Parcelable.
        adapternew.setClicklistener(object : EventsListClickListener {
            override fun onItemClickListener(item: Events) {
                val intent = Intent(context, DisplayEventsActivity::class.java)
                intent.putExtra("EVENTS",item)
                intent.putExtra("ROLE",role)
                intent.putExtra("IDKOMUNITAS",id_komunitas)
                startActivity(intent)
            }

            override fun onItemLongClickListener(item: Events) {
                TODO("not implemented")
            }
        })

        // The cast throws if the view is null or the id is missing from the layout.
        val rvnews = view?.rv_newevents_fragment as RecyclerView
        rvnews.adapter = adapternew
        rvnews.layoutManager = LinearLayoutManager(contextact, LinearLayoutManager.HORIZONTAL, false)

    }


    fun initListlast(view: View?) {
        adapterlast.setClicklistener(object : EventsListClickListener {
            override fun onItemClickListener(item: Events) {
                // Sends the same three extras as the new-events list, through Anko's startActivity
                // helper.
                startActivity<DisplayEventsActivity>("EVENTS" to item, "ROLE" to role, "IDKOMUNITAS" to id_komunitas)
            }

            override fun onItemLongClickListener(item: Events) {
                TODO("not implemented")
            }
        })

        val rvnews = view?.rv_lastevents_fragment as RecyclerView
        rvnews.adapter = adapterlast

        rvnews.layoutManager = LinearLayoutManager(contextact, LinearLayoutManager.HORIZONTAL, false)

    }

    /**
     * Fills the list and hides the progress bar; a failure hides it as well, so the bar never
     * stays visible after a response.
     */
    override fun onSuccessGetEventList(events: List<Events>?) {
        SetListEvent(events)
        cur_view.progBarEvent.visibility = View.GONE
    }

    override fun onFailGetEvent(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        cur_view.progBarEvent.visibility = View.GONE
    }

    override fun onprogress() {
        cur_view.progBarEvent.visibility = View.VISIBLE
    }

    /**
     * Clearing before setting keeps the range notifications consistent; notifyDataSetChanged then
     * rebinds every row anyway.
     */
    override fun SetListEvent(events: List<Events>?) {
        adapternew.clearItems()
        adapternew.setItems(events)
        adapternew.notifyDataSetChanged()
    }

    override fun SetListlast(events: List<Events>) {
        adapterlast.clearItems()
        adapterlast.setItems(events)
        adapterlast.notifyDataSetChanged()
    }
}
