/*
 * Shows one community's forums as a list inside the community profile screen and opens forum
 * screens from it. onCreate reads the community id and the member role from the hosting
 * CommunityScrollingActivity. onCreateView then builds the RecyclerView and registers a Firebase
 * listener on ForumList/<community id>. Each snapshot is rebuilt into listforum and pushed to the
 * adapter through SetListForums, and onDestroyView removes that same listener. Admins get a menu
 * item that starts CreateForumActivity, and tapping a row starts ForumChatActivity.
 */
package com.startapp.startappmobile.view.communityprofile.forum

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Forums
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity
import com.startapp.startappmobile.view.forum.CreateForumActivity
import com.startapp.startappmobile.view.forum.ForumChatActivity

class ForumFragmentActivity : Fragment(), ForumFragmentView {

    val contextact = getContext()
    lateinit var cur_view :View
    private lateinit var mDatabase: DatabaseReference
    /**
     * Created once in onCreate and cleared and refilled on every snapshot, so its contents follow
     * the latest ForumList data.
     */
    private lateinit var listforum: MutableList<Forums>
    /**
     * Kept in a field so onDestroyView can remove exactly the listener that setlistenerdb
     * registered.
     */
    private lateinit var listenerforumlist: ValueEventListener
    /**
     * Created in onCreate; onAttachFragment hands this fragment to it and onDetachFragment
     * releases it.
     */
    private lateinit var presenter: ForumFragmentPresenter
    val adapter = ForumFragmentListAdapter()
    /**
     * Read from the host activity in onCreate; it is the key under ForumList and the IDKOMUNITAS
     * extra for both started activities.
     */
    private lateinit var idkomunitas:String
    private var teman:List<Forums>? = null
    /**
     * Member role from the host activity; it decides whether the add-forum menu appears and is
     * forwarded to ForumChatActivity as ROLE.
     */
    private lateinit var role:String

    /**
     * The fields are set before super.onCreate. setHasOptionsMenu(true) is what makes the
     * framework call onCreateOptionsMenu and onOptionsItemSelected for this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = ForumFragmentPresenter()
        // activity is cast directly, so hosting this fragment in any other activity throws
        // ClassCastException here.
        idkomunitas = (activity as CommunityScrollingActivity).getIdKomunitas()
        role = (activity as CommunityScrollingActivity).getrolemember()
        mDatabase = FirebaseDatabase.getInstance().reference
        listforum = ArrayList()
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        Log.d("actfragtes", "forum")
    }
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // equals is case-sensitive, so only the exact string ADMIN inflates the menu; any other
        // role gets no add action.
        if(role.equals("ADMIN")) {
            inflater?.inflate(R.menu.forums_menu_fragment,menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.addforum -> {
                val intent = Intent(getContext(), CreateForumActivity::class.java)
                // The extras give CreateForumActivity the insert mode and the community the new
                // forum belongs to.
                intent.putExtra("TYPE","INSERT")
                intent.putExtra("IDKOMUNITAS",idkomunitas)
                startActivity(intent)
            }
        }

        // Every item, addforum included, also goes to the base handling, so the returned value
        // comes from Fragment.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("actfragtes", "forum")
        val view = inflater.inflate(R.layout.fragments_forum, container, false)
        cur_view = view
        App.appComponent.inject(this)
        initList(cur_view)
        // Runs on every onCreateView, and onDestroyView removes the listener again, so there is
        // one registration per view.
        setlistenerdb()
        return cur_view
    }

    fun setlistenerdb(){

        listenerforumlist = object : ValueEventListener {

            override fun onCancelled(error: DatabaseError?) {
                Log.d("errorchatview",error?.message)
            }

            override fun onDataChange(snapshot: DataSnapshot?) {

                // Clearing first makes each snapshot replace the list instead of appending to the
                // previous one.
                listforum.clear()
                snapshot!!.children.forEach {
                    // A child that throws while being read is skipped, and the remaining children
                    // are still added.
                    try {
                        val id = it.key.toString()
                        // value.toString() on a missing field yields the text null instead of
                        // failing.
                        val forumname = it.child("forumname").value.toString()
                        val desc = it.child("desc").value.toString()

                        val forum = Forums(id, forumname, desc)

                        listforum.add(forum)
                        Log.d("datacha", listforum.size.toString())

                    } catch (e: Exception) {
                    }
                }
                // Called once per snapshot, after all children are read, with the same listforum
                // instance.
                SetListForums(listforum)
            }
        }

        // addValueEventListener fires once with the current data under ForumList/<idkomunitas>,
        // then again on every later change while it stays registered, until onDestroyView.
        mDatabase.child("ForumList").child(idkomunitas).addValueEventListener(listenerforumlist)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same path and listener object as setlistenerdb, so no snapshot reaches the
        // adapter after the view is gone.
        mDatabase.child("ForumList").child(idkomunitas).removeEventListener(listenerforumlist)
    }





    override fun onAttachFragment() {
        presenter.onAttach(this)
    }
    override fun onDetachFragment() {
        presenter.onDetach()
    }

    fun initList(view:View?) {

        adapter.setClicklistener(object : ForumListClickListener {
            override fun onItemLongClickListener(item: Forums) {
                TODO("not implemented")
            }

            override fun onItemClickListener(item: Forums) {
                // Forums must be Parcelable for this assignment, and the Parcelable type selects
                // that putExtra overload.
                val params: Parcelable = item
                val intent = Intent(getContext(), ForumChatActivity::class.java)
                intent.putExtra("FORUMINFO", params)
                intent.putExtra("ROLE",role)
                intent.putExtra("IDKOMUNITAS",idkomunitas)
                startActivity(intent)
            }


        })


        val rvforum = view?.findViewById<View>(R.id.rv_forum_fragment) as RecyclerView


        rvforum.adapter = adapter

        rvforum.layoutManager = LinearLayoutManager(contextact)

    }


    override fun onSuccessGetForumList(forums: List<Forums>?) {
        TODO("not implemented")
    }

    override fun onFailGetForum(message: String) {
        TODO("not implemented")
    }

    override fun onprogress() {
        TODO("not implemented")
    }

    /**
     * The adapter keeps this list itself, not a copy. Later changes to listforum therefore reach
     * the adapter's data too.
     */
    override fun SetListForums(forums: List<Forums>) {

        // Clearing first sends a removal notice for the old row count before the new list is set.
        adapter.clearItems()

        adapter.setItems(forums)

        // After the range notices, this makes the RecyclerView rebind every row.
        adapter.notifyDataSetChanged()
    }

}
