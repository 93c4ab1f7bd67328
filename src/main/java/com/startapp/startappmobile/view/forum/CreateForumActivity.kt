/*
 * Creates or edits a forum entry under ForumList, keyed by the community id from the IDKOMUNITAS
 * extra, in Firebase Realtime Database. The TYPE extra picks the mode. UPDATE prefills both fields
 * from the FORUMINFO parcelable and keeps its id. On click, INSERT pushes a new key and writes
 * desc and forumname under it, while any other type overwrites those two children under the kept
 * id. An empty name or description only shows a toast and writes nothing.
 */
package com.startapp.startappmobile.view.forum

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Forums
import kotlinx.android.synthetic.main.activity_create_forum.*
import org.jetbrains.anko.toast

class CreateForumActivity : AppCompatActivity() {

    private lateinit var mDatabase: DatabaseReference
    private lateinit var idkomunitas:String
    private var forumin: Forums?=null

    private lateinit var tipe:String
    /**
     * Id of the forum being edited, taken from FORUMINFO in UPDATE mode and used as the write
     * target for edits.
     */
    private lateinit var idforumtemp:String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_forum)
        setSupportActionBar(findViewById(R.id.toolbar))

        idkomunitas=intent.getStringExtra("IDKOMUNITAS")
        tipe= intent.getStringExtra("TYPE")

        mDatabase =FirebaseDatabase.getInstance().reference

        if(tipe=="UPDATE"){
            forumin=intent.getParcelableExtra("FORUMINFO")
            editText.setText(forumin?.forumname)
            editText2.setText(forumin?.forumdesch)
            // Forces a non-null id, so a missing FORUMINFO or a null id throws here.
            idforumtemp=forumin?.id!!
        }else{
            forumin=null
            idforumtemp=""
        }



        btnaddforum.setOnClickListener {
            var name=""
            var desc=""
            if(editText.text!=null){ name=editText.text.toString() }
            if(editText2.text!=null){ desc=editText2.text.toString() }


            if(tipe=="INSERT"){


                if(name!="" && desc!=""){
                    // push() makes a new unique child key, so each insert creates a separate forum
                    // rather than replacing one.
                    val idforum = mDatabase.child("ForumList").child(idkomunitas).push().key
                    // desc and forumname are two separate setValue writes, and the activity
                    // finishes without waiting for either to complete.
                    mDatabase.child("ForumList").child(idkomunitas).child(idforum).child("desc").setValue(desc)
                    mDatabase.child("ForumList").child(idkomunitas).child(idforum).child("forumname").setValue(name)

                    toast("Forum has been created!")
                    finish()
                }else{
                    toast("Fill all data!")
                }

            }else{
                if(name!="" && desc!=""){
                    mDatabase.child("ForumList").child(idkomunitas).child(idforumtemp).child("desc").setValue(desc)
                    mDatabase.child("ForumList").child(idkomunitas).child(idforumtemp).child("forumname").setValue(name)

                    toast("Forum hase been changed!")
                    finish()
                }else{
                    toast("Fill all data!")
                }
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        // The toolbar home button closes the screen.
        if(item?.itemId==android.R.id.home)
            finish()

        return super.onOptionsItemSelected(item)
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }


}
