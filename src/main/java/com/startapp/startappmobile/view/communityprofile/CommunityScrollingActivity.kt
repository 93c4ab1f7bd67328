/*
 * Shows a community's profile screen from the community object passed in the launching intent: it
 * loads the header image and name, then asks the community service for the current user's role in
 * that community. When the role arrives, the four-tab pager is built, and the join button is shown
 * if the user is not a member. Tapping the button sends a join request and hides the button on
 * success. Every network subscription goes into one CompositeDisposable, and the role is fetched
 * again on every resume.
 */
package com.startapp.startappmobile.view.communityprofile

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder
import com.pellanex.startapp.services.NetworkCallback
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.KomunitasByUser
import com.startapp.startappmobile.data.remote.InsertJoinMemberRequest
import com.startapp.startappmobile.data.remote.JoinMemberResponse
import com.startapp.startappmobile.services.MyCommunityService
import com.startapp.startappmobile.view.communityprofile.event.EventsFragmentActivity
import com.startapp.startappmobile.view.communityprofile.forum.ForumFragmentActivity
import com.startapp.startappmobile.view.communityprofile.member.MembersFragmentActivity
import com.startapp.startappmobile.view.communityprofile.news.NewsFragmentActivity
import com.startapp.startappmobile.view.communityprofile.scanner.ScannerActivity

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_community_scrolling.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class CommunityScrollingActivity : AppCompatActivity() {

    @Inject
    protected lateinit var myCommunityService: MyCommunityService
    @Inject
    protected lateinit var preference: PreferenceManager

    /**
     * Set once in onCreate from the intent extra; its id feeds the role request, the join request
     * and the scanner screen.
     */
    lateinit var komunitas:KomunitasByUser
    /**
     * Collects the subscriptions returned by the service calls so they can be held together.
     */
    private var disposables: CompositeDisposable? = null
    lateinit var materialBarcodeScanner: MaterialBarcodeScanner
    /**
     * Assigned only when the role request succeeds, so getrolemember is valid only after that
     * callback has run.
     */
    lateinit var role:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.appComponent.inject(this)
        disposables = CompositeDisposable()
        // The "komunitas" extra must be present, because the !! turns a missing extra into a
        // NullPointerException.
        komunitas = intent?.getParcelableExtra<KomunitasByUser>("komunitas")!!
        // The role request starts before setContentView, and its success callback uses fab and the
        // pager from that layout.
        getMembers(komunitas.iD.toString())
        setContentView(R.layout.activity_community_scrolling)
        setSupportActionBar(toolbar)

        fab.setOnClickListener { view ->
            joinkomunitas()
        }
        Log.d("datanyacuy", "http://media.example:3001/image/komunitas/" + komunitas.iD.toString() + "/" + komunitas.gambar)
        // The image path is built from the community id and its image file name, and centerInside
        // scales the image to fit without cropping.
        Glide.with(this).load("http://media.example:3001/image/komunitas/" + komunitas.iD.toString() + "/" + komunitas.gambar).apply(RequestOptions().centerInside()).into(imgAppbar)
        txtTitleAppbar.text = komunitas.nama



        toolbar_layout?.title = komunitas.nama
//for go back
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.setDisplayShowHomeEnabled(true)


    }

    fun getMembers(idkomunitas:String)
    {
        // The stored user's token authorises the call, and the response's data carries the role as
        // text.
        myCommunityService.getRoleMember(preference.getUser().token,idkomunitas,object :NetworkCallback<BaseResponse<String>>{
            override fun onSuccess(response: BaseResponse<String>) {
                Log.d("Suuccceess","sukses")
                role =response.data.toString()
                setupViewPager()
                // Only "NOT MEMBER" or an empty role reveals the join button; any other role
                // leaves its visibility unchanged.
                if(role == "NOT MEMBER" ||role=="" )
                {
                    fab.setVisibility(View.VISIBLE)
                }

            } override fun onError(e: Throwable) {
                toast(e.message ?: "Unknown")
            }

        }).let { disposables?.add(it) }
    }

    fun joinkomunitas()
    {
        val iduser=preference.getUser().userId
        // The id goes through a string and back to Int, so a non-numeric value would throw
        // NumberFormatException here.
        val idkomunitas=getIdKomunitas().toInt()

        // The request always asks for the role "MEMBER", with empty strings in the remaining text
        // fields.
        val joincommunity= InsertJoinMemberRequest(iduser,idkomunitas,"","MEMBER","","")
        myCommunityService.InsertJoinMember(preference.getUser().token,joincommunity,object :NetworkCallback<JoinMemberResponse>{
            override fun onSuccess(response: JoinMemberResponse) {
                Log.d("Suuccceess","sukses")
                // Only an exact "Success" status hides the button and shows the server's message;
                // any other status changes nothing on screen.
                if(response.status =="Success")
                {
                    fab.setVisibility(View.GONE)
                    toast(response.message)
                }
            } override fun onError(e: Throwable) {
                toast(e.message ?: "Unknown")
            }

        }).let { disposables?.add(it) }
    }
    fun getIdKomunitas():String
    {
        return komunitas.iD.toString()
    }

    /**
     * Returns the role text from the last successful role response.
     */
    fun getrolemember():String
    {
        return role
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_community_scrolling, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item matches no branch and goes straight to the superclass.
        when (item?.itemId) {
            R.id.home -> {
                finish()
            }

            // Opens the scanner screen, passing the same community under the "komunitas" extra.
            R.id.action_scan_qr ->
               startActivity<ScannerActivity>("komunitas" to komunitas)           }


        return super.onOptionsItemSelected(item)
    }
    fun showScanner() {
        // Configures the scanner for the back camera with autofocus, a centre tracker and an
        // on-screen prompt, then starts scanning at once.
        materialBarcodeScanner = MaterialBarcodeScannerBuilder()
                .withActivity(this)
                .withEnableAutoFocus(true)
                .withBackfacingCamera()
                .withText("Scan the QR Code into this box scanner!")
                .withCenterTracker()
                .withResultListener { barcode ->
                   // barcode result
                }
                .build()
        materialBarcodeScanner.startScan()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Navigating up behaves like the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    private fun setupViewPager() {
        // A new adapter is created each time the role arrives, so every resume rebuilds the tabs.
        val adapter = ViewPagerAdapter(supportFragmentManager,this)
        viewpagercommunity.adapter = adapter
        // With four pages and a limit of 4, every page stays within range of any selected page, so
        // none of the fragments is destroyed while swiping.
        viewpagercommunity.offscreenPageLimit = 4
        // The tab labels come from the adapter's getPageTitle.
        tabs.setupWithViewPager(viewpagercommunity)

    }

    override fun onResume() {
        super.onResume()
        // Together with the call in onCreate, the first start sends two role requests.
        getMembers(komunitas.iD.toString())
    }

    inner class ViewPagerAdapter(manager: FragmentManager,context: Context) : FragmentPagerAdapter(manager) {
        /**
         * The fragment and title lists are indexed in parallel, so position 2 gives
         * EventsFragmentActivity with the title "Events".
         */
        val mFragmentList = mutableListOf<Fragment>(NewsFragmentActivity(context),ForumFragmentActivity(), EventsFragmentActivity(), MembersFragmentActivity())
        val mFragmentTitleList = mutableListOf("News","Forum","Events","Members")

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int = mFragmentList.size

        /**
         * Appends to both lists together so that positions stay aligned.
         */
        fun addFrag(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }


        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }




    }

}
