/*
 * Shows one forum's chat thread from Firebase Realtime Database and lets the user post messages,
 * optionally as replies, with @-mention suggestions built from the community's members. onCreate
 * reads the forum, community id and role from the intent, then wires the send button, subscribes
 * to ChattingForumDetail/<forum id> and sets up the list. Every snapshot rebuilds the shared
 * listchat and hands it to the adapter, and sending pushes a new child under the same path. Input
 * stays disabled behind the progress bar until member loading or a snapshot calls setenable.
 */
package com.startapp.startappmobile.view.forum

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.dravilor.socialview.Mention
import com.dravilor.widget.MentionAdapter
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.ForumChatList
import com.startapp.startappmobile.data.local.Forums
import com.startapp.startappmobile.data.local.GetMembersCom
import com.startapp.startappmobile.services.MyCommunityService

import java.text.DateFormat
import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_forum_chat.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

class ForumChatActivity : AppCompatActivity() {
    @Inject
    protected lateinit var myCommunityService:MyCommunityService
    /**
     * Created eagerly so initList and setList can use it before any data has arrived.
     */
    var adapter:ForumChatListAdapter = ForumChatListAdapter()
    private lateinit var foruminformation:Forums
    private lateinit var role:String
    internal lateinit var idkomunitas:String
    /**
     * Filled by local sends and rebuilt by onDataChange; its size gives the scroll target in both
     * setwidget and setList.
     */
    private lateinit var listchat:MutableList<ForumChatList>
    internal lateinit var mDatabase : DatabaseReference
    /**
     * Message being answered: set by a long press, cleared by sending, by the clear-reply button and
     * in onCreate; when non-null the next sent message carries it as its reply target.
     */
    internal var replywith: ForumChatList? = null
    private var presenter: ChatForumFragmentPresenter? = null
    internal lateinit var idforum: String
    private lateinit var emailmu :String
    private lateinit var namemu:String
    private lateinit var listenerforumchat: ValueEventListener
    private lateinit var mentionAdapter:ArrayAdapter<Mention>
    @Inject
    protected lateinit var preference: PreferenceManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forum_chat)
        foruminformation= intent.getParcelableExtra("FORUMINFO")
        idkomunitas=intent.getStringExtra("IDKOMUNITAS")
        role=intent.getStringExtra("ROLE")
        setSupportActionBar(toolbar)
        App.appComponent.inject(this)
        presenter = ChatForumFragmentPresenter()
        // Must run before setlistener and any send, because it creates mDatabase and reads the
        // email and full name stamped on outgoing messages.
        initparams()
        toolbar.title=foruminformation.forumname
        // idforum has to be set here, before setlistener builds the database path from it.
        idforum=foruminformation.id
        setSupportActionBar(toolbar)
        listchat = ArrayList()
        setwidget()
        setlistener()
        initList()
        replywith = null
        // Keeps input locked until getMembers finishes or the first snapshot arrives, since both
        // end in setenable.
        setdisable()
        getMembers(idkomunitas)
        // Dropping the reply target makes the next send a plain message and hides the preview.
        btnclearreply.setOnClickListener {
            replywith=null
            replylayout.visibility= View.GONE

        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
    /**
     * Requests the members with the stored user's token; either outcome re-enables input, and only
     * success installs mention suggestions.
     */
    fun getMembers(idkomunitas:String){
        myCommunityService.getMembersByKomunitas(preference.user.token,idkomunitas,object: NetworkCallback<BaseResponse<List<GetMembersCom>>> {
            override fun onSuccess(response: BaseResponse<List<GetMembersCom>>) {
                Log.d("Suuccceess","sukses"+response.data!!.toString())
                setListVer(response.data!!)
            }

            override fun onError(e: Throwable) {
                onFailGetMembers(e.message?:"Unknown")
            }

        })
    }
    /**
     * Each member becomes a mention whose username is the trimmed first and last names joined with
     * no space and whose display name keeps a space, so "Ana" and "Lee" give "AnaLee" and "Ana
     * Lee".
     */
    fun setListVer(list: List<GetMembersCom>){
        Log.d("Loopmention",list.firstOrNull()?.first_name ?: "")

        mentionAdapter = MentionAdapter(this)
        list.forEach {
            Log.d("Loopmention",it.first_name)
            mentionAdapter.add(Mention(
                    "${it.first_name.trim()}${it.last_name.trim()}",
                    "${it.first_name} ${it.last_name}",
                    R.mipmap.ic_launcher))
        }
        textViewauto.setMentionAdapter(mentionAdapter)

        setenable()

    }
    fun onFailGetMembers(message:String){
        toast(message)
        setenable()
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        // The edit and delete items only exist when role equals "ADMIN", so other roles get no
        // forum settings menu.
        if(role == "ADMIN")
            inflater.inflate(R.menu.menu_setting_forum, menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId){
            R.id.editforum->{
                // Opens the forum editor in update mode with the current forum and community id.
                val intent= Intent(this,CreateForumActivity::class.java)
                intent.putExtra("FORUMINFO",foruminformation)
                intent.putExtra("TYPE","UPDATE")
                intent.putExtra("IDKOMUNITAS",idkomunitas)
                startActivity(intent)
            }
            R.id.deleteforum->{
                alert("Delete this forum "+ foruminformation.forumname+"?", init = ForumDeleteDialog(this)).show()
            }
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    fun initparams(){
        preference = PreferenceManager(this)
        emailmu=preference.user.email
        namemu=preference.user.firstName+" "+preference.user.lastName
        mDatabase = FirebaseDatabase.getInstance().getReference()
    }
    /**
     * Send handler: empty text is ignored; otherwise the message gets the current date-time as a
     * locale-formatted string and an empty media field, is written to the database, and is
     * appended locally so it shows at once.
     */
    fun setwidget(){
        fabforumchat.setOnClickListener {
            var chatting= textViewauto.text.toString()
            if (chatting!=""){
                //format current time
                var currentDateTimeString = DateFormat.getDateTimeInstance()
                        .format(Date())
                // The two branches differ only in the reply field, which is null or the chosen
                // replywith message.
                if (replywith== null){
                    var chat = ForumChatList("",
                            namemu,chatting,emailmu,idforum,"",currentDateTimeString,null)
                    insertmessage(chat)
                    listchat.add(chat)
                }
                else{
                    var chat = ForumChatList("",
                            namemu,chatting,emailmu,idforum,"",currentDateTimeString,replywith)
                    insertmessage(chat)
                    listchat.add(chat)
                }
                // Keeps the just-sent message in view at the end of the list.
                recyclerViewForumchat.scrollToPosition(listchat.size-1)

                textViewauto.setText("")
                // Resets reply state so a later message is not linked to the same target.
                replywith= null
                replylayout.visibility= View.GONE
            }
        }
    }
    fun setlistener(){
        setdisable()
        listenerforumchat = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError?) {
                Log.d("errorchatview",error?.message.toString())
            }

            override fun onDataChange(snapshot: DataSnapshot?) {
                // Each snapshot holds the whole thread, so the list is cleared and rebuilt, which
                // also replaces entries added locally by sends.
                listchat.clear()
                for (data in snapshot!!.children){
                    var rec :ForumChatList? = null
                    // A stored reply target is rebuilt with its own reply always null, so nesting
                    // is one level deep; a missing field reads as the text "null" because toString
                    // on a null value gives that.
                    if(data!!.child("replyto").getValue() != null){
                        var subidr= data.child("replyto").child("id").getValue().toString()
                        var subnamer= data.child("replyto").child("name").getValue().toString()
                        var subchatingr= data.child("replyto").child("message").getValue().toString()
                        var subsenderr= data.child("replyto").child("senderemail").getValue().toString()
                        var subforumr= data.child("replyto").child("idforum").getValue().toString()
                        var submediar= data.child("replyto").child("media").getValue().toString()
                        var subdater= data.child("replyto").child("date").getValue().toString()
                        rec = null
                        rec = ForumChatList(subidr,subnamer,subchatingr,subsenderr,subforumr,submediar,subdater, rec)
                    }
                    var id= data.child("id").getValue().toString()
                    var name= data.child("name").getValue().toString()
                    var chating= data.child("message").getValue().toString()
                    var sender= data.child("senderemail").getValue().toString()
                    var forum= data.child("idforum").getValue().toString()
                    var media= data.child("media").getValue().toString()
                    var date= data.child("date").getValue().toString()
                    var chat=ForumChatList(id,name,chating,sender,forum,media,date,rec)
                    Log.d("datacha",chat.toString())
                    listchat.add(chat)
                    Log.d("datacha",listchat.size.toString())
                }
                setList(listchat)
                setenable()
            }
        }
        // The listener fires once with the current thread and again on every change under this
        // forum's path, until onDestroy removes it.
        mDatabase.child("ChattingForumDetail").child(idforum).addValueEventListener(listenerforumchat)
    }
    override fun onDestroy() {
        super.onDestroy()
        mDatabase.child("ChattingForumDetail").child(idforum).removeEventListener(listenerforumchat)
    }
    fun initList(){
        // A long press on a row offers to make that message the reply target.
        adapter.setClicklistener(InitListClickListener(this))
        recyclerViewForumchat.setAdapter(adapter)
        recyclerViewForumchat.setLayoutManager(LinearLayoutManager(this))
    }
    /**
     * Replaces the adapter's items with the given list, redraws, and scrolls to the last row by
     * listchat's size.
     */
    fun setList(list: List<ForumChatList>?) {
        adapter.setContext(this)
        adapter.clearItems()
        adapter.setItems(list)
        adapter.notifyDataSetChanged()
        recyclerViewForumchat.adapter!!.notifyDataSetChanged();
        recyclerViewForumchat.scrollToPosition(listchat.size-1)
    }
    /**
     * Shows the progress bar and blocks typing and sending while data is loading.
     */
    fun setdisable(){
        pbforumchat.setVisibility(View.VISIBLE)
        textViewauto.setEnabled(false)
        fabforumchat.setEnabled(false)
    }
    fun setenable(){
        pbforumchat.setVisibility(View.GONE)
        textViewauto.setEnabled(true)
        fabforumchat.setEnabled(true)
    }
    /**
     * push() creates a unique child key on the client; storing it in params.id before writing lets
     * the saved record carry its own id, which onDataChange reads back from the "id" field.
     */
    fun insertmessage(params:ForumChatList){
        params.id = mDatabase.child("ChattingForumDetail")
                .child(idforum)
                .push()
                .key
        mDatabase.child("ChattingForumDetail").child(idforum).child(params.id).setValue(params)

    }
}
