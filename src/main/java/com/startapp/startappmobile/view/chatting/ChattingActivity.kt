/*
 * Shows one two-person chat backed by Firebase Realtime Database and lets the user send text and
 * emoji messages. onCreate reads the partner's e-mail from the intent and builds two candidate
 * conversation keys. setidchat then probes ChattingList for whichever key exists and attaches
 * listenerchat to the matching ChattingDetail node. Each snapshot from that node rebuilds listchat
 * and hands it to the adapter. Sending writes a summary to ChattingList and pushes the message
 * under ChattingDetail, both under idutama. Input stays disabled until a key is chosen, so idutama
 * is set before the send button can read it.
 */
package com.startapp.startappmobile.view.chatting

import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.ChattingList
import com.startapp.startappmobile.data.local.ShowChatting

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText

import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_chatting.*

import org.jetbrains.anko.toast

class ChattingActivity : AppCompatActivity() {

    @Inject
    protected lateinit var preference:PreferenceManager
    /**
     * Root reference of the default database; every read and write goes through child paths of it.
     */
    private lateinit var mDatabase: DatabaseReference
    private lateinit var id1 : String
    private lateinit var id2: String
    private lateinit var emailmu : String
    private lateinit var teman : String
    /**
     * Messages of the open conversation, cleared and refilled on every snapshot and appended to
     * locally when a message is sent.
     */
    private lateinit var listchat : MutableList<ChattingList>
    var adapter = ChattingListAdapter()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chatting)
        // Must run first, because it sets the keys and the preference that setidchat and the send
        // button read.
        initparams()

        toolbar.title = intent.getStringExtra("email")
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // listchat and listenerchat must exist before setidchat runs, since its callbacks attach
        // listenerchat and that listener fills listchat.
        listchat = ArrayList()
        setwidget()
        setlistener()
        setidchat()
        initList()

        // The emoji popup is anchored to the first child of the content frame, which is the
        // inflated activity layout.
        val root =findViewById<View>(android.R.id.content) as? ViewGroup
        val rootView: View? =root?.getChildAt(0)

        val emo = EmojIconActions(this, rootView, findViewById<EmojiconEditText>(R.id.editTextpesan), findViewById<ImageView>(R.id.emojiButton))
        emo.ShowEmojIcon()
    }

    fun initparams(){
        preference = PreferenceManager(this)
        teman = changedot(intent.getStringExtra("email"))
        emailmu = changedot(preference.getUser().getEmail())
        // a chat can be stored under either order of the two e-mails
        id1 = "$teman()$emailmu"
        id2 = "$emailmu()$teman"
        mDatabase = FirebaseDatabase.getInstance().reference
    }

    fun setwidget(){
        fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val pesan = findViewById<EmojiconEditText>(R.id.editTextpesan).text.toString()
                // Empty text is ignored; anything else is stamped with the current date-time in
                // the default locale and sent with read set to "false".
                if (!pesan.equals("")){
                    val dateFormat = java.text.DateFormat.getDateTimeInstance().format(Date())
                    val cl = ChattingList(idutama,"",pesan,preference.getUser().getEmail(),intent.getStringExtra("email"),"false","",dateFormat)
                    val sc = ShowChatting(idutama,preference.getUser().getEmail(),intent.getStringExtra("email"),"","",pesan,dateFormat)
                    // The summary overwrites the conversation's ChattingList entry, and that
                    // entry's existence is what setidchat checks when choosing idutama.
                    updatelastchat(sc)
                    insertmessage(cl)
                    // The message is also appended locally so the view can scroll to it at once.
                    listchat.add(cl)
                    findViewById<RecyclerView>(R.id.recyclerViewpesan).scrollToPosition(listchat.size-1)
                    findViewById<EmojiconEditText>(R.id.editTextpesan).setText("")
                }
            }
        })
    }

    /**
     * Created in setlistener and attached by setidchat to the chosen ChattingDetail node.
     */
    private lateinit var listenerchat : ValueEventListener

    fun setlistener(){
        listenerchat = object : ValueEventListener{
            override fun onCancelled(error: DatabaseError?) {
                Log.d("errorchatview",error?.message)
            }
            override fun onDataChange(snapshot: DataSnapshot?) {
                // Each snapshot holds the whole conversation, so the list is rebuilt from scratch
                // rather than appended to.
                listchat.clear()
                for (data :DataSnapshot in snapshot?.children!!) {
                    // A missing child yields the text "null", since Kotlin's toString on a null
                    // value returns that string.
                    val id = data.child("id").value.toString()
                    val name = data.child("name").value.toString()
                    val message = data.child("message").value.toString()
                    val senderemail = data.child("senderemail").value.toString()
                    val recieveremail = data.child("recieveremail").value.toString()
                    val read = data.child("read").value.toString()
                    val media = data.child("media").value.toString()
                    val date = data.child("date").value.toString()
                     val cl =ChattingList(id, name, message, senderemail, recieveremail, read, media, date)
                    Log.d("datacha", cl.toString())
                    listchat.add(cl)
                    Log.d("datacha", listchat.size.toString())
                }
                setList(listchat)
                // Re-enables input after the first load in the cases where setidchat attached this
                // listener instead of enabling input itself.
                setenable()
            }
        }
    }

    fun initList(){
        adapter.setClicklistener(object :ChattingListClickLIstener{
            override fun onItemLongClickListener(item: ChattingList) {
                TODO("not implemented")
            }

            override fun onItemClickListener(item: ChattingList) {
                toast(item.message)
            }
        })
        findViewById<RecyclerView>(R.id.recyclerViewpesan).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerViewpesan).layoutManager = LinearLayoutManager(this)
    }

    /**
     * Hands the adapter the same list object the listener fills, then scrolls to the newest
     * message at the end.
     */
    fun setList(list: List<ChattingList>?){
        adapter.setContext(this)
        adapter.clearItems()
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.recyclerViewpesan).adapter.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.recyclerViewpesan).scrollToPosition(listchat.size-1)
    }

    private lateinit var idutama : String
    private lateinit var listenerid1 : ValueEventListener
    private var listenerid2 : ValueEventListener? = null

    /**
     * Tries id1 first and falls back to id2; when neither ChattingList entry has children, id2 is
     * chosen for a new conversation and input is enabled without loading any messages.
     */
    fun setidchat(){
        // Input stays locked while the lookup runs, so the send button cannot read idutama before
        // it is assigned.
        setdisable()
        val databasechatlist = mDatabase.child("ChattingList")
        listenerid1 = databasechatlist.child(id1).addValueEventListener(object :ValueEventListener{
            override fun onCancelled(error: DatabaseError?) {

                toast(error?.message + id1)

            }

            override fun onDataChange(snapshot: DataSnapshot?) {
                Log.d("cekdatafb1",snapshot?.children?.count().toString())
                // A node that does not exist has no children, so a count of zero means no chat is
                // stored under id1.
                if (snapshot?.children?.count()!! != 0){
                    idutama = id1
                    mDatabase.child("ChattingDetail").child(idutama).addValueEventListener(listenerchat)
                    Log.d("cekdatafbset1",idutama)
                }else{
                    listenerid2 = mDatabase.child("ChattingList").child(id2).addValueEventListener(object : ValueEventListener{
                        override fun onCancelled(error: DatabaseError?) {
                            toast(error?.message + id2)
                        }

                        override fun onDataChange(snapshot: DataSnapshot?) {
                            Log.d("cekdatafb2",snapshot?.children?.count().toString())
                            if (snapshot?.children?.count()!! != 0){
                                idutama = id2
                                mDatabase.child("ChattingDetail").child(idutama).addValueEventListener(listenerchat)
                                Log.d("cekdatafbset2",idutama)

                            }else{
                                idutama = id2
                                setenable()
                                Log.d("cekdatafbset2",idutama)
                            }
                        }
                    })
                }
            }
        })
    }


    fun setdisable() {
        findViewById<View>(R.id.pbchatting).visibility = View.VISIBLE
        findViewById<EmojiconEditText>(R.id.editTextpesan).isEnabled = false
        findViewById<FloatingActionButton>(R.id.fab).isEnabled = false
    }

    fun setenable(){
        findViewById<View>(R.id.pbchatting).visibility = View.GONE
        findViewById<EmojiconEditText>(R.id.editTextpesan).isEnabled = true
        findViewById<FloatingActionButton>(R.id.fab).isEnabled = true
    }


    fun changedot(attr :String):String{
        return attr.replace(".","*")
    }

    fun updatelastchat(params: ShowChatting){
        // setValue replaces the whole entry, so only the latest message summary is kept per
        // conversation.
        mDatabase.child("ChattingList").child(params.id).setValue(params)
    }

    fun insertmessage(params: ChattingList){
        // push() adds a child with a generated, time-ordered key, so messages append without
        // overwriting and are read back in send order.
        mDatabase.child("ChattingDetail").child(params.id).push().setValue(params)
    }

    /**
     * Removes the lookup listeners and listenerchat, wherever setidchat attached it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatabase.child("ChattingList").child(id1).removeEventListener(listenerid1)
        listenerid2?.let { mDatabase.child("ChattingList").child(id2).removeEventListener(it) }
        mDatabase.child("ChattingDetail").child(id1).removeEventListener(listenerchat)
        mDatabase.child("ChattingDetail").child(id2).removeEventListener(listenerchat)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId
        if (id==android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The Up arrow enabled in onCreate is handled like Back, which finishes this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
