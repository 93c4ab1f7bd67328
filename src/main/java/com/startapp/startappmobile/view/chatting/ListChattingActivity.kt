/*
 * Shows the signed-in user's conversations by listening to the whole "ChattingList" node of
 * Firebase Realtime Database and keeping only entries whose key contains the user's email. Before
 * getchat registers the listener, onCreate must run initparams, create listchat, build the
 * listener in setlistener and set up the RecyclerView. Each data change rebuilds listchat from
 * scratch, hands it to the adapter and hides the progress bar that getchat showed. Tapping a row
 * opens ChattingActivity with the other participant's email, and onDestroy detaches the listener
 * from the same node.
 */
package com.startapp.startappmobile.view.chatting

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.MenuItem
import android.view.View

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.ShowChatting

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_listchatting.*
import org.jetbrains.anko.startActivity

class ListChattingActivity : AppCompatActivity() {
    @Inject
    protected lateinit var preference: PreferenceManager
    var adapter: ListChattingAdapter = ListChattingAdapter()
    /**
     * The user's email with '.' replaced by '*', which is the form compared against database keys;
     * Realtime Database keys cannot contain '.'.
     */
    private lateinit var emailmu: String
    private lateinit var mDatabase: DatabaseReference
    /**
     * Shared across callbacks and cleared at the start of each onDataChange.
     */
    private lateinit var listchat: MutableList<ShowChatting>
    private lateinit var listenerchat: ValueEventListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_listchatting)
        toolbar.title = "Personal Chat"
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        initparams()
        listchat= mutableListOf()
        setlistener()
        initList()
        getchat()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the same listener instance that getchat registered, so no more snapshots arrive
        // after the activity is destroyed.
        mDatabase.child("ChattingList").removeEventListener(listenerchat)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    fun initparams()
    {
        // The preference is created here directly and must exist before changedot reads the stored
        // user.
        preference = PreferenceManager(this)
        emailmu = changedot(preference.user.email)
        mDatabase = FirebaseDatabase.getInstance().getReference()
    }

    fun getchat()
    {
        // The progress bar stays visible until the first snapshot arrives; onCancelled does not
        // hide it.
        setdisable()
        mDatabase.child("ChattingList").addValueEventListener(listenerchat)
    }

    fun setlistener()
    {
        listenerchat = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError?) {
                Log.d("errorchatview", error?.message)
            }

            override fun onDataChange(dataSnapshot: DataSnapshot?) {
                // Each callback delivers the full node, so the list is rebuilt rather than
                // appended to.
                listchat.clear()

                for (item in dataSnapshot!!.children) {
                    val key = item.key.toString()
                    Log.d("substringkey"," key- "+key)
                    // A key holds two emails around a parenthesised part: "a@x*com(1)b@y*com"
                    // gives "a@x*com" and "b@y*com". A key with no '(' makes substring throw, and
                    // a key with no ')' makes the second email the whole key.
                    val email1 = key.substring(0,key.indexOf("("))
                    val email2 = key.substring(key.indexOf(")")+1, key.length)
                    Log.d("substringkey",email1+" - "+email2)

                    if (emailmu == email1 || emailmu == email2)
                    {
                        // Display fields come from the entry's children, and toString turns a
                        // missing child into "null"; the email1 and email2 declared here shadow
                        // the ones parsed from the key.
                        val id: String = item.child("id").value.toString()
                        val destination: String = item.child("destination").value.toString()
                        val lastchat: String = item.child("lastchat").value.toString()
                        val email1: String = item.child("email1").value.toString()
                        val email2: String = item.child("email2").value.toString()
                        val picture: String = item.child("picture").value.toString()
                        val date: String = item.child("date").value.toString()
                        val chat = ShowChatting(
                                id,
                                email1, email2, destination, picture, lastchat, date
                        )
                        Log.d("datacha",chat.toString())
                        listchat.add(chat)
                        Log.d("datacha",listchat.size.toString())
                    }
                }
                setList(listchat)
                setenable()
            }
        }
    }

    fun initList()
    {
        adapter.setClicklistener(object : ListChattingClickListener {
            override fun onItemLongClickListener(item: ShowChatting) {
                TODO("not implemented")
            }

            // Opens the chat with whichever participant is not the current user, comparing the
            // stored email unchanged against email1.
            override fun onItemClickListener(item: ShowChatting) {
                if(preference.user.email == item.email1){
                    startActivity<ChattingActivity>("email" to item.email2)
                }else
                {
                    startActivity<ChattingActivity>("email" to item.email1)
                }
            }
        })
        rvlistchatting.adapter = adapter
        rvlistchatting.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Runs on every data change: the adapter is cleared, given the rebuilt list and fully
     * refreshed.
     */
    fun setList(list: List<ShowChatting>?) {
        adapter.setContext(this)
        adapter.clearItems()
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
        rvlistchatting.adapter.notifyDataSetChanged()
    }

    fun setdisable()
    {
        pbchattinglist.visibility = View.VISIBLE
    }

    fun setenable()
    {
        pbchattinglist.visibility = View.GONE
    }

    fun changedot(attr:String):String{
        return attr.replace(".","*")
    }
}
