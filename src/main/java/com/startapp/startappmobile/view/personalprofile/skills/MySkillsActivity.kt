/*
 * Shows the skills passed in with the launching intent as a list, where tapping a row toasts that
 * skill's name. The list is read from the "SKILLS" parcelable extra and handed to a
 * MySkillsListAdapter. textView36 is made visible only when that list is empty. The floating
 * button replaces this screen with SkillsFromDbActivity.
 */
package com.startapp.startappmobile.view.personalprofile.skills

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View

import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.Skill

import kotlinx.android.synthetic.main.activity_my_skills.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class MySkillsActivity : AppCompatActivity() {
  private lateinit var skills: List<Skill>
  val adapter = MySkillsListAdapter()
  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_skills)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Your Skills"
        textView36.visibility = View.GONE
        skills= intent.getParcelableArrayListExtra<Skill>("SKILLS")
        if (skills.size > 0){
          textView36.visibility = View.GONE
        }else{
          textView36.visibility = View.VISIBLE
        }
        // The listener is registered before the adapter is attached, so every row tap reaches it.
        adapter.setClicklistener(object : MySkilssClickListener{
          override fun onItemClickListener(item: Skill) {
                toast("Kamu memilih " + item.skill)
          }

          override fun onItemLongClickListener(item: Skill) {
                TODO("not implemented")
          }

        })
        rvmyskills.adapter = adapter
        rvmyskills.layoutManager = LinearLayoutManager(this)
        // Clearing first reports any earlier rows as removed, and setItems then reports the new
        // rows as inserted from position 0.
        adapter.clearItems()
        adapter.setItems(skills)
        fabinsertskills.setOnClickListener( object : View.OnClickListener{
          override fun onClick(view: View?) {
                // Calling finish() right after the launch means Back from the next screen does not
                // return here.
                startActivity<SkillsFromDbActivity>()
                finish()
          }

        })
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

  }
  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
  }

  /**
   * Up navigation goes through onBackPressed, so it closes this screen just as Back does.
   */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return super.onSupportNavigateUp()
  }

}
