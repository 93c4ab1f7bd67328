/*
 * Shows another user's profile, starting from a People passed in the intent under "FRIEND", and
 * fills the screen through the FriendView callbacks that FriendPresenter calls. onCreate must
 * inflate the layout, hide the empty slots, and attach the presenter before it asks for the
 * profile and the friend list. Every success or failure callback hides the progress bar that
 * onprogress or the add-friend button made visible. Tapping a friend thumbnail opens a new
 * instance of this activity for that friend, so profiles can be followed one friend at a time.
 */
package com.startapp.startappmobile.view.friendsprofile

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View

import com.bumptech.glide.Glide
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.data.local.GetUserIDResponse
import com.startapp.startappmobile.data.local.InterestInt
import com.startapp.startappmobile.data.local.People
import com.startapp.startappmobile.view.chatting.ChattingActivity
import com.startapp.startappmobile.view.daftarteman.FriendlistActivity

import kotlinx.android.synthetic.main.content_personal_profile.*

import org.jetbrains.anko.longToast
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity

class FriendActivity : AppCompatActivity(), FriendView {
    /**
     * The server message is shown whether data is true or not, and the progress bar that the add
     * button showed is then hidden.
     */
    override fun onSuccessAddFriend(result: BaseResponse<Boolean>) {
        if(result.data==true){
            longToast(result.message.toString())
        }else{
            longToast(result.message.toString())
        }
        PbprofileTeman.visibility=View.GONE
    }

    /**
     * Read from the intent in onCreate; only its id is used, so the thin People objects built from
     * friend thumbnails are enough to open a profile.
     */
    lateinit var teman: People
    lateinit var presenter: FriendPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_personal_profile)
        App.appComponent.inject(this)
        // The synthetic view references used here exist only after setContentView, so this call
        // must stay after it.
        initview()
        presenter= FriendPresenter()
        // The presenter needs this view attached before the requests below, since their results
        // come back through the view callbacks.
        onAttach()
        teman=intent.getParcelableExtra<People>("FRIEND")
        // The same id goes out twice: as it is for the profile, and converted to Int for the
        // friend list.
        presenter.getDataFriend(teman.id)
        presenter.getFriends(teman.id.toInt())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)


    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // When the item id equals R.id.home the screen finishes, and the superclass handles the
        // item either way.
        if(item?.itemId==R.id.home){
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
    /**
     * Up navigation goes through onBackPressed, which finishes the activity.
     */
    override fun onSupportNavigateUp():Boolean{
        onBackPressed()
        return super.onSupportNavigateUp()

    }
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    override fun onAttach() {
        presenter.onAttach(this)
    }

    /**
     * Hides the four friend thumbnails and the overflow count until the friend list arrives, along
     * with four other images and textView15. It appends " no communities!" to textView14's layout
     * text, so running it more than once would repeat the suffix.
     */
    fun initview(){
        imageView7.visibility=View.GONE
        imageView9.visibility=View.GONE
        imageView8.visibility=View.GONE
        imageView10.visibility=View.GONE
        textView8.visibility=View.GONE
        imageView14.visibility=View.GONE
        imageView13.visibility=View.GONE
        imageView12.visibility=View.GONE
        imageView11.visibility=View.GONE
        textView15.visibility=View.GONE
        textView14.text=textView14.text.toString()+" no communities!"
    }

    override fun onDetach() {
        presenter.onDetach()
    }

    /**
     * A null friend shows "null null" as the name, and the loop below throws on a null friend or a
     * null interests list.
     */
    override fun onSuccessGetFriend(friend: GetUserIDResponse?) {
        tvNamateman.text= "${friend?.first_name} ${friend?.last_name}"
        Glide.with(this).load(friend?.photo).into(ivTemanPP)
        tvAlamatteman.text=friend?.alamat ?: "Address: -"
        tvpekerjaanteman.text= friend?.pekerjaan ?: "Occupation: -"
        // For interests Music and Art the text becomes "-Music -Art ".
        var interestt=""
        for(i in friend?.interests!!){
            interestt+="-"+i.interest+" "
        }
        tvInterestteman.text=interestt

        // The listener is set even for existing friends; the progress bar it shows is hidden again
        // in onSuccessAddFriend.
        btnaddteman.onClick(handler = FriendActivityOnSuccessGetFriendClosure(this, friend))
        // Already-friends hides the add button, but the message button stays.
        if(friend!!.isfriend){
            btnaddteman.visibility=View.GONE
        }
        btnkirimpesan.onClick {
            // ChattingActivity receives only the friend's email, under the key "email".
            startActivity<ChattingActivity>("email" to friend!!.email)
        }
        PbprofileTeman.visibility=View.GONE
    }

    /**
     * A failed profile load shows the message and closes the screen, because there is nothing to
     * display.
     */
    override fun onFailGetFriend(message: String) {
        longToast(message)
        PbprofileTeman.visibility=View.GONE
        finish()
    }

    override fun onprogress() {
        PbprofileTeman.visibility=View.VISIBLE
    }

    /**
     * Fills up to four thumbnail slots in the order imageView7, imageView9, imageView8,
     * imageView10. Each tap builds a People holding only that friend's ID, with blank fields, a
     * placeholder interest list and 0.0, and opens it in a new FriendActivity.
     */
    override fun onSuccessGetFriendList(friend: List<GetFriends>?) {
        // A null list counts as empty.
        val jumlah=friend?.size ?: 0
        // An empty list leaves every slot hidden and adds " no friends!" to the heading.
        if(jumlah==0){
            textView13.text=textView13.text.toString()+" no friends!"
        }
        if(jumlah==1){
            val interestList= listOf(InterestInt(0,"","","","",0,""))
            Glide.with(this).load(friend?.get(0)?.picture).into(imageView7)
            imageView7.visibility=View.VISIBLE
            imageView7.setOnClickListener {
                val item=People("${friend?.get(0)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item)
            }


        }
        if(jumlah==2){
            Glide.with(this).load(friend?.get(0)?.picture).into(imageView7)
            Glide.with(this).load(friend?.get(1)?.picture).into(imageView9)
            imageView7.visibility=View.VISIBLE
            imageView9.visibility=View.VISIBLE
            val interestList= listOf(InterestInt(0,"","","","",0,""))
            imageView7.setOnClickListener {
                val item=People("${friend?.get(0)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item)
            }
            imageView9.setOnClickListener {
                val item2=People("${friend?.get(1)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item2)
            }
        }
        if(jumlah==3){
            Glide.with(this).load(friend?.get(0)?.picture).into(imageView7)
            Glide.with(this).load(friend?.get(1)?.picture).into(imageView9)
            Glide.with(this).load(friend?.get(2)?.picture).into(imageView8)
            imageView7.visibility=View.VISIBLE
            imageView9.visibility=View.VISIBLE
            imageView8.visibility=View.VISIBLE
            val interestList= listOf(InterestInt(0,"","","","",0,""))
            imageView7.setOnClickListener {
                val item=People("${friend?.get(0)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item)
            }
            imageView9.setOnClickListener {
                val item2=People("${friend?.get(1)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item2)
            }
            imageView8.setOnClickListener {
                val item3=People("${friend?.get(2)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item3)
            }
        }
        if(jumlah==4){
            Glide.with(this).load(friend?.get(0)?.picture).into(imageView7)
            Glide.with(this).load(friend?.get(1)?.picture).into(imageView9)
            Glide.with(this).load(friend?.get(2)?.picture).into(imageView8)
            Glide.with(this).load(friend?.get(3)?.picture).into(imageView10)
            imageView7.visibility=View.VISIBLE
            imageView9.visibility=View.VISIBLE
            imageView8.visibility=View.VISIBLE
            imageView10.visibility=View.VISIBLE
            val interestList= listOf(InterestInt(0,"","","","",0,""))
            imageView7.setOnClickListener {
                val item=People("${friend?.get(0)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item)
            }
            imageView9.setOnClickListener {
                val item2=People("${friend?.get(1)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item2)
            }
            imageView8.setOnClickListener {
                val item3=People("${friend?.get(2)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item3)
            }
            imageView10.setOnClickListener {
                val item4=People("${friend?.get(3)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item4)
            }
        }
        // With seven friends, for example, the first four are pictured and textView8 reads "+3".
        if(jumlah>4){
            Glide.with(this).load(friend?.get(0)?.picture).into(imageView7)
            Glide.with(this).load(friend?.get(1)?.picture).into(imageView9)
            Glide.with(this).load(friend?.get(2)?.picture).into(imageView8)
            Glide.with(this).load(friend?.get(3)?.picture).into(imageView10)
            // Shows how many friends are not pictured
            textView8.text="+"+(jumlah-4).toString()
            imageView7.visibility=View.VISIBLE
            imageView9.visibility=View.VISIBLE
            imageView8.visibility=View.VISIBLE
            imageView10.visibility=View.VISIBLE
            textView8.visibility=View.VISIBLE
            val interestList= listOf(InterestInt(0,"","","","",0,""))
            imageView7.setOnClickListener {
                val item=People("${friend?.get(0)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item)
            }
            imageView9.setOnClickListener {
                val item2=People("${friend?.get(1)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item2)
            }
            imageView8.setOnClickListener {
                val item3=People("${friend?.get(2)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item3)
            }
            imageView10.setOnClickListener {
                val item4=People("${friend?.get(3)?.ID}","","","",interestList,0.0)
                startActivity<FriendActivity>("FRIEND" to item4)
            }
            // Only the count opens the full list: the whole list goes to FriendlistActivity under
            // "FRIENDS".
            textView8.setOnClickListener {
                startActivity<FriendlistActivity>("FRIENDS" to friend!!)
            }
        }
        // Hidden for every count, including zero.
        PbprofileTeman.visibility=View.GONE
    }
}
