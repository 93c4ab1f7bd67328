/*
 * Shows a community's news list inside a CommunityScrollingActivity and lets admins start creating
 * news. onCreate builds the presenter. onCreateView inflates the layout, attaches the presenter,
 * wires the RecyclerView, reads the community id and role from the host and requests news. The
 * presenter replies through onprogress, onSuccessGetNewsList and onFailGetNews, and onDestroyView
 * detaches it. A tapped row opens DisplayNewsActivity with the item, role and community id.
 */
package com.startapp.startappmobile.view.communityprofile.news

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.News
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity
import com.startapp.startappmobile.view.news.CreateNewsActivity
import com.startapp.startappmobile.view.news.DisplayNewsActivity

/**
 * The constructor takes a Context, which lint rejects for fragments because the framework
 * re-creates them with a no-argument constructor; this annotation silences that check.
 */
@SuppressLint("ValidFragment")
class NewsFragmentActivity(val contextact: Context) : Fragment(),NewsFragmentView{

    private lateinit var presenter :NewsFragmentPresenter
    /**
     * Set in onCreateView; onprogress and onSuccessGetNewsList look up the progress bar through
     * it, so they must not run before the view is inflated.
     */
    lateinit var cur_view : View
    val adapter = NewsFragmentListAdapter()
    var idkomunitas :String = ""
    var role  :String = ""

    override fun onCreate( savedInstanceState: Bundle?) {
        // Without this the framework does not call onCreateOptionsMenu for this fragment, so the
        // admin add item would not appear.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        this.presenter = NewsFragmentPresenter()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("actfragtes","news")
        cur_view = inflater.inflate(R.layout.fragments_news, container, false)
        App.appComponent.inject(this)
        // Attaching must come before getNews because it gives the presenter its view and its
        // disposable container. Without it, the progress call and the result callbacks reach no
        // view and the request is not tracked.
        onAttachFragment()

        this.initList(cur_view)
        // The host must be a CommunityScrollingActivity; any other activity makes this cast throw.
        idkomunitas  =(activity as CommunityScrollingActivity).getIdKomunitas()
        role = (activity as CommunityScrollingActivity).getrolemember()
        presenter.getNews(idkomunitas)


        return cur_view

    }

    override fun onAttachFragment() {
        if(presenter!= null) {
            presenter.onAttach(this)
        }
    }
    override fun onDetachFragment() {
        if(presenter != null) {
            presenter.onDetach()
        }
    }

    override fun onDestroyView() {
        onDetachFragment()
        super.onDestroyView()
    }

    fun initList(view: View?) {
        adapter.setClicklistener(object : NewsListClickListener {
            override fun onItemLongClickListener(item: News) {
            }

            override fun onItemClickListener(item: News) {
                val intent = Intent(context, DisplayNewsActivity::class.java)
                intent.putExtra("NEWS",item)
                intent.putExtra("ROLE",role)
                intent.putExtra("IDKOMUNITAS",idkomunitas)
                startActivity(intent)
            }

        })
        view?.findViewById<RecyclerView>(R.id.rv_news_fragments)?.apply {
            adapter = this@NewsFragmentActivity.adapter
        }
        view?.findViewById<RecyclerView>(R.id.rv_news_fragments)?.apply {
            layoutManager = LinearLayoutManager(contextact)
        }
    }


    override fun onSuccessGetNewsList(news: List<News>?) {
        SetListnews(news!!)
        cur_view.findViewById<android.widget.ProgressBar>(R.id.progBarNews).visibility = View.GONE
    }

    override fun onFailGetNews(message: String) {
        Toast.makeText(activity,message,Toast.LENGTH_LONG).show()
    }

    override fun onprogress() {
        cur_view.findViewById<android.widget.ProgressBar>(R.id.progBarNews).visibility = View.VISIBLE
    }

    /**
     * Clearing first reports the old rows as removed, setItems reports the new ones as inserted,
     * and notifyDataSetChanged then rebinds every row.
     */
    override fun SetListnews(news: List<News>) {
        adapter.clearItems()
        adapter.setItems(news)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The add item is inflated only when the role read from the host is ADMIN; other roles get
        // no menu from this fragment.
        if(role=="ADMIN") {
            inflater?.inflate(R.menu.news_menu_fragment, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.addnews -> {
                val intent = Intent(context, CreateNewsActivity::class.java)
                intent.putExtra("IDKOMUNITAS",idkomunitas)
                intent.putExtra("TYPE","INSERT")
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
