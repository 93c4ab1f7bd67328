/*
 * Holds a ForumFragmentView between onAttach and onDetach and can feed it a community's forum list
 * from Firebase. onAttach stores the view and opens a fresh CompositeDisposable, and onDetach
 * drops the view and disposes that container. setlistforums registers a listener on
 * ChattingForumDetail/<community id>. On each snapshot the listener rebuilds one list of Forums
 * and passes it to the attached view, if there is one.
 */
package com.startapp.startappmobile.view.communityprofile.forum

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.startapp.startappmobile.App
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.Forums
import com.startapp.startappmobile.ext.safeDispose
import com.startapp.startappmobile.view.base.PresenterFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ForumFragmentPresenter : PresenterFragment<ForumFragmentView> {

    @Inject
    protected lateinit var preference: PreferenceManager

    /**
     * Null until onAttach; each attach replaces it with a new container.
     */
    private var disposables : CompositeDisposable? = null
    /**
     * Null while detached; onDataChange reaches it through a safe call, so snapshots that arrive
     * then are dropped.
     */
    private var view : ForumFragmentView? = null

    private lateinit var mDatabase: DatabaseReference
    private lateinit var listenerforumlist: ValueEventListener

    /**
     * Injection runs during construction, so App.appComponent must be ready before a presenter is
     * created.
     */
    init {
        App.appComponent.inject(this)
    }

    override fun onAttach(view: ForumFragmentView) {
        this.view = view
        disposables = CompositeDisposable()
    }

    override fun onDetach() {
        this.view = null
        disposables.safeDispose()
    }

    /**
     * Each call builds its own list and listener, and that listener keeps firing on later changes
     * under the path.
     */
    fun setlistforums(idcommunity:String){

        mDatabase = FirebaseDatabase.getInstance().reference
        val listforum: MutableList<Forums> = ArrayList()

        listenerforumlist = object : ValueEventListener {

            override fun onCancelled(error: DatabaseError?) {
                Log.d("errorchatview",error?.message)
            }

            override fun onDataChange(snapshot: DataSnapshot?) {

                // Cleared so each snapshot replaces the previous contents.
                listforum.clear()
                snapshot!!.children.forEach {
                    // There is no try/catch here, so a child that throws ends the callback, and
                    // the view gets no update for that snapshot.
                    val id = it.key.toString()
                    val forumname = it.child("forumname").value.toString()
                    val desc = it.child("desc").value.toString()
                    val forum =
                        Forums(
                            id,
                            forumname,
                            desc
                        )

                    listforum.add(forum)
                    Log.d("datacha", listforum.size.toString())
                }
                // listforum is reused across snapshots and handed to the view as is, not copied.
                view?.SetListForums(listforum)
            }
        }

        // This reads ChattingForumDetail, not the ForumList path the fragment listens to.
        mDatabase.child("ChattingForumDetail").child(idcommunity).addValueEventListener(listenerforumlist)

    }

}
