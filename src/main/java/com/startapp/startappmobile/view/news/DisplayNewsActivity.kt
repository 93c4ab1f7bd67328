/*
 * Shows one news item received through the launching intent and lets admins open it for editing.
 * onCreate reads the NEWS parcelable and the ROLE and IDKOMUNITAS extras, titles the toolbar with
 * the headline and fills the views through setkontent. The options menu is inflated only when the
 * role equals "ADMIN". Choosing edit passes the same news and community id to CreateNewsActivity
 * with TYPE "UPDATE", then closes this screen.
 */
package com.startapp.startappmobile.view.news

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.News
import kotlinx.android.synthetic.main.activity_display_news.*
import java.text.SimpleDateFormat
import java.util.TimeZone

class DisplayNewsActivity : AppCompatActivity() {
    private lateinit var news: News
    private lateinit var role: String
    private lateinit var idkomunitas: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_news)
        // These lateinit fields must be set here, before setkontent and the menu callbacks read
        // them.
        news=intent.getParcelableExtra("NEWS")
        role=intent.getStringExtra("ROLE")
        idkomunitas=intent.getStringExtra("IDKOMUNITAS")
        toolbar.title=news.judul
        setSupportActionBar(toolbar)
        setkontent()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (role=="ADMIN"){
            menuInflater.inflate(R.menu.menu_setting_news,menu)
        }
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId){
            // finish() runs after the editor starts, so going back from the editor skips this
            // screen.
            R.id.editnews->{
                val intent= Intent(this,CreateNewsActivity::class.java)
                intent.putExtra("NEWS",news)
                intent.putExtra("TYPE","UPDATE")
                intent.putExtra("IDKOMUNITAS",idkomunitas)
                startActivity(intent)
                finish()
            }
            R.id.home->{
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }
    /**
     * Loads the picture center-cropped only when gambar is non-null. The date string is then
     * stripped of "T" and "Z" and re-printed in the device locale, so a time of 14:30:00 comes out
     * as 02:30 PM next to the weekday, day, month number and year.
     */
    fun setkontent() {
        news.gambar?.let {Glide.with(this).load(it).apply(RequestOptions().centerCrop()).into(ivdisplaynews)}
        // server timestamps come as ISO-8601 ("yyyy-MM-ddTHH:mm:ssZ")
        var date=news.date?.replace("T", " ")
        date=date?.replace("Z","")
        val fromPeople = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // A trailing "Z" marks UTC, so the time is read in UTC and printed in the device's zone.
        if (news.date?.endsWith("Z") == true) fromPeople.timeZone = TimeZone.getTimeZone("UTC")
        val myFormat = SimpleDateFormat("EEE, dd MM yyyy hh:mm a")
        val reformattedStrpeople = date?.let { myFormat.format(fromPeople.parse(it)) }
        news.judul?.let { tvjudulberita.text=it }
        // The date label is written only when the raw date exists, prefixed with " | " to follow
        // the editor label visually.
        news.date?.let { tvtanggalberita.text=" | "+reformattedStrpeople }
        news.creator?.let { tveditorberita.text=it }
        news.konten?.let { tvkontenberita.text= it }
    }

}
