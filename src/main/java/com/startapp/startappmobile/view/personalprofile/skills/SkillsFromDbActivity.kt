/*
 * Shows a searchable list of skills loaded through the presenter and lets the user add one to
 * their profile. onCreate injects dependencies, attaches the presenter, wires the adapter, then
 * requests the skills; the presenter answers through onCatProgress, onSuccesGetSkills or
 * onFailGetSkills. The search listener is attached only after skills arrive, because filtering
 * reads the lateinit skills list. Choosing an item asks for confirmation and sends a one-item
 * Skill list to the presenter. Declining to add more requests user data, which opens
 * MySkillsActivity and closes this screen.
 */
package com.startapp.startappmobile.view.personalprofile.skills

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.Skill
import com.startapp.startappmobile.data.remote.SkillFromDB

import javax.inject.Inject

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

class SkillsFromDbActivity : AppCompatActivity(), SkillsFromDbView {
    /**
     * Passes the user's loaded skills to MySkillsActivity under the "SKILLS" key, then finishes so
     * this screen leaves the back stack.
     */
    override fun onSuccessGetdataUser(skills: List<Skill>) {
        startActivity<MySkillsActivity>("SKILLS" to skills)
        finish()
    }


    @Inject
    protected lateinit var preference: PreferenceManager

    override fun onAttach() {
        presenter.onAttach(this)
    }

    override fun onDetach() {
        presenter.onDetach()
    }

    lateinit var presenter: SkillsFromDbPresenter

    val adapterskills = SkillsFromDbListAdapter()

    lateinit var skills: List<SkillFromDB>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_skills_from_db)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = "List of Skills"
        // Injection must happen before any confirmation dialog reads preference, which is lateinit
        // and would throw if unset.
        App.appComponent.inject(this)
        presenter = SkillsFromDbPresenter()
        // Attaches this view before the skills request below is made, so the presenter has a view
        // to report results to.
        onAttach()
        initList()
        presenter.GetSkillsfromDB()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        Log.d("cekskills", "7")
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The home arrow requests user data and then finishes straight away.
        if (item?.itemId == android.R.id.home) {
            presenter.getDataUser()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }


    fun setlistener() {
        findViewById<EditText>(R.id.edtsearchskills).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                Log.d("ubah", text.toString());
            }

            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Log.d("ubah", text.toString());
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Log.d("ubah", text.toString())
                // keep only the skills whose job contains the typed text
                val skillstemp=
                        skills.filter { it.job.contains(text!!) }


                // An empty query matches every job, so clearing the box restores the full list;
                // matching is case-sensitive, so "kot" does not match "Kotlin".
                setList(skillstemp)
                Log.d("ubah","2")

            }

        })

    }

    fun initList() {
        adapterskills.setClicklistener(object : SkillsFromDbClickListener {
            override fun onItemLongClickListener(item: SkillFromDB) {
            }

            override fun onItemClickListener(item: SkillFromDB) {
                alert(item.job + " will be added!") {
                    title = "Confirmation"
                    positiveButton("Next") {
                        // Builds a single Skill from the chosen job, the current user's id and the
                        // remote ID converted to a string.
                        val skill = listOf(Skill(item.job, preference.user.userId, item.ID.toString()))
                        presenter.InsertSkill(skill)
                    }
                    negativeButton("Cancel") {
                    }
                }.show()
            }

        })
        findViewById<RecyclerView>(R.id.rv_skillsfromdb).adapter = adapterskills
        findViewById<RecyclerView>(R.id.rv_skillsfromdb).layoutManager = LinearLayoutManager(this)
    }

    /**
     * Replaces the adapter's contents outright and redraws every row rather than diffing them.
     */
    fun setList(list: List<SkillFromDB>) {
        adapterskills.clearItems()
        adapterskills.setItems(list)
        adapterskills.notifyDataSetChanged()
    }

    override fun onSuccesGetSkills(response: List<SkillFromDB>) {
        // Keeps the full response for later filtering; the search listener is attached only now
        // because onTextChanged reads skills.
        skills=response as MutableList<SkillFromDB>
        setlistener()
        setList(skills)
        enable()

    }

    override fun onFailGetSkills(message: String) {
        enable()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Disables the list and shows the spinner while a request runs; enable() reverses both.
     */
    override fun onCatProgress() {
        findViewById<RecyclerView>(R.id.rv_skillsfromdb).isEnabled = false
        findViewById<ProgressBar>(R.id.pbskillsdb).visibility = View.VISIBLE
    }

    fun enable() {
        findViewById<RecyclerView>(R.id.rv_skillsfromdb).isEnabled = true
        findViewById<ProgressBar>(R.id.pbskillsdb).visibility = View.GONE
    }

    override fun onSuccesInsertSkills(message: String) {
        enable()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()

        // "Yes" only closes the dialog so another skill can be picked; "No" requests user data,
        // which leads to onSuccessGetdataUser.
        alert("Add another skill?") {
            title = "Success"
            positiveButton("Yes") {
            }
            negativeButton("No") {
                presenter.getDataUser()
            }
        }.show()
    }

}
