/*
 * Handles the keyboard's search action on the home screen by branching on the activity's
 * flagsearch mode and reading the query from editTextpesan. In "user" and "komunitas" modes it
 * hands the work to the activity's presenter. In "kategori" mode it filters the activity's listcat
 * locally and shows the result in rv_home_user through adaptersub as a three-column grid. All
 * state lives on the passed HomeActivity, so its views, presenter, adaptersub and listcat must be
 * set up before the search key can be pressed.
 */
package com.startapp.startappmobile.view.home

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.SubCategoryContentWithImage
import com.startapp.startappmobile.ext.ItemDecoration
import org.jetbrains.anko.toast

// Runs the search when the keyboard's search action is pressed
class HomeActivitySearchActionListener(val activity: HomeActivity) : TextView.OnEditorActionListener{
    /**
     * Returns true only for IME_ACTION_SEARCH, so other actions such as next or done fall through
     * to the default handling. The KeyEvent is never read.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH
        ) {
            // Shown for the search action only. It is hidden again by the result callbacks, or in
            // the "kategori" branches, where the result comes at once.
            activity.findViewById<ProgressBar>(R.id.pbHome).visibility=View.VISIBLE
            // The mode checks are separate ifs, but flagsearch holds one string, so at most one
            // branch runs per search.
            if(activity.flagsearch == "user") {
                // An empty query loads the nearest users instead of searching by name. Whitespace
                // counts as text, so a query of " " runs a name search.
                if(activity.findViewById<EditText>(R.id.editTextpesan).text.toString()==""){
                    activity.presenter.getNearestUser()
                }else{
                    activity.presenter.searchFriendsbyname(activity.findViewById<EditText>(R.id.editTextpesan).text.toString())
                }

            }
            if(activity.flagsearch == "komunitas") {

                // A non-empty keyword searches communities. An empty one detaches the list's
                // adapter, then calls initListnews before presenter.getNews.
                if(activity.findViewById<EditText>(R.id.editTextpesan).text.toString()!="") {
                    activity.presenter.SearchCommunity(activity.findViewById<EditText>(R.id.editTextpesan).text.toString())
                }else{
                    activity.findViewById<RecyclerView>(R.id.rv_home_user).adapter=null
                    activity.initListnews()
                    activity.presenter.getNews()
                }
            }
            // Category mode makes no presenter call for the search itself; it works on the listcat
            // the activity already holds.
            if(activity.flagsearch == "kategori") {
                var filteredcat: List<SubCategoryContentWithImage>? = null
                var keyword = activity.findViewById<EditText>(R.id.editTextpesan).text.toString()
                if(keyword!=""){
                    // Case-insensitive substring match on each name, for example "mus" keeps
                    // "Music" and "Museum" but drops "Sport".
                    filteredcat = activity.listcat?.filter {
                        it.name.contains(activity.findViewById<EditText>(R.id.editTextpesan).text.toString(), true)
                    }
                    // clearItems runs before setItems so the new list replaces the earlier
                    // results. The click listener is set again on every search. Tapping a category
                    // shows btnclearsearching and asks the presenter for that category's
                    // communities.
                    activity.adaptersub.clearItems()
                    activity.adaptersub.setItems(filteredcat)
                    activity.adaptersub.setClicklistener(object : HomeCategoriesListClickListener {
                        override fun onItemClickListener(item: SubCategoryContentWithImage) {
                            activity.findViewById<Button>(R.id.btnclearsearching).visibility=View.VISIBLE
                            activity.presenter.GetCommunitybyCategory(item.name)
                        }

                        override fun onItemLongClickListener(item: SubCategoryContentWithImage) {
                        }
                    })
                    activity.findViewById<RecyclerView>(R.id.rv_home_user).adapter = activity.adaptersub
                    // A new vertical, non-reversed grid of 3 columns is set each time, replacing
                    // whatever layout the list used in another mode.
                    val layoutManager = GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
                    activity.findViewById<RecyclerView>(R.id.rv_home_user).layoutManager = layoutManager
                    activity.findViewById<ProgressBar>(R.id.pbHome).visibility=View.GONE
                }else{
                    // With no keyword, the full listcat is shown with the same listener and grid
                    // as the filtered case.
                    activity.adaptersub.clearItems()
                    activity.adaptersub.setItems(activity.listcat)
                    activity.adaptersub.setClicklistener(object : HomeCategoriesListClickListener {
                        override fun onItemClickListener(item: SubCategoryContentWithImage) {
                            activity.findViewById<Button>(R.id.btnclearsearching).visibility=View.VISIBLE
                            activity.presenter.GetCommunitybyCategory(item.name)
                        }

                        override fun onItemLongClickListener(item: SubCategoryContentWithImage) {
                        }
                    })
                    activity.findViewById<RecyclerView>(R.id.rv_home_user).adapter = activity.adaptersub
                    val layoutManager = GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
                    activity.findViewById<RecyclerView>(R.id.rv_home_user).layoutManager = layoutManager
                    activity.findViewById<ProgressBar>(R.id.pbHome).visibility=View.GONE
                }


            }
            // Marks the action as consumed for every search action, whatever the mode, so the
            // keyboard's default search handling does not also run.
            handled = true
        }
        return handled
    }
}
