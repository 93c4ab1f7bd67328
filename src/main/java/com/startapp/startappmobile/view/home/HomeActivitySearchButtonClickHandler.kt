/*
 * Runs the search-button tap as a suspend function of a CoroutineScope and the clicked View. Like
 * the keyboard search listener, it branches on the activity's flagsearch. "user" calls
 * showDistanceSetting, "komunitas" searches communities or reloads news through the presenter, and
 * "kategori" filters listcat locally into adaptersub, shown as a three-column grid. Unlike the
 * keyboard path, it never touches the pbHome progress bar.
 */
package com.startapp.startappmobile.view.home

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.SubCategoryContentWithImage
import com.startapp.startappmobile.ext.ItemDecoration
import kotlinx.coroutines.CoroutineScope

// Click handler of the search button, runs the search for the current search mode
internal class HomeActivitySearchButtonClickHandler(val activity: HomeActivity) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        Log.d("flagsearcvh", activity.flagsearch)
        // In user mode the button does not search by name as the keyboard action does. It only
        // calls showDistanceSetting, so the query text is ignored here.
        if(activity.flagsearch == "user"){
            activity.showDistanceSetting()
        }
        // This matches the keyboard path: a non-empty keyword searches communities, and an empty
        // one detaches the adapter and calls initListnews before presenter.getNews.
        if(activity.flagsearch == "komunitas") {
            var keyword = activity.findViewById<EditText>(R.id.editTextpesan).text.toString()
            if(keyword!="") {
                activity.presenter.SearchCommunity(activity.findViewById<EditText>(R.id.editTextpesan).text.toString())
            }else{
                activity.findViewById<RecyclerView>(R.id.rv_home_user).adapter=null
                activity.initListnews()
                activity.presenter.getNews()
            }
        }
        if(activity.flagsearch == "kategori") {
            var filteredcat: List<SubCategoryContentWithImage>? = null
            var keyword = activity.findViewById<EditText>(R.id.editTextpesan).text.toString()
            // Whitespace counts as a keyword, so " " keeps only the names that contain a space.
            if(keyword!=""){
                // The match ignores case; if listcat is still null, filteredcat stays null and is
                // handed to setItems as is.
                filteredcat = activity.listcat?.filter {
                    it.name.contains(activity.findViewById<EditText>(R.id.editTextpesan).text.toString(), true)
                }
                // The listener is rebuilt on every tap. A category tap shows btnclearsearching and
                // loads that category's communities through the presenter.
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
                // A vertical grid of 3 columns replaces the layout the list had in another mode.
                val layoutManager = GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)
                activity.findViewById<RecyclerView>(R.id.rv_home_user).layoutManager = layoutManager
            }else{
                // With no keyword, the whole listcat is shown with the same listener and grid as
                // the filtered case.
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
            }

        }
    }
}
