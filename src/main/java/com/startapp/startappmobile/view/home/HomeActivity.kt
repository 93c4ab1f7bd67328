/*
 * The hub after sign-in. The bottom bar switches the search mode between people nearby ("user"),
 * communities ("komunitas") and categories ("kategori"); the search box runs the search of the
 * current mode on the keyboard's search action (HomeActivitySearchActionListener) and the search
 * button does it too, or opens the distance setting in the people mode
 * (HomeActivitySearchButtonClickHandler). All results share rv_home_user. The options menu opens the
 * personal profile, the friend list, friend requests, chats, my tickets and my communities, and
 * logs out.
 */
package com.startapp.startappmobile.view.home

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.facebook.login.LoginManager
import com.startapp.startappmobile.App
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.PreferenceManager
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.data.local.KomunitasByUser
import com.startapp.startappmobile.data.local.News
import com.startapp.startappmobile.data.local.People
import com.startapp.startappmobile.data.local.PeopleWithMatchInterest
import com.startapp.startappmobile.data.remote.NewsForHome
import com.startapp.startappmobile.data.remote.SearchCommunityResponse
import com.startapp.startappmobile.data.remote.SubCategoryContentWithImage
import com.startapp.startappmobile.data.remote.SubCategoryResponse
import com.startapp.startappmobile.data.remote.TopicsCategoryResponse
import com.startapp.startappmobile.ext.ItemDecoration
import com.startapp.startappmobile.view.chatting.ListChattingActivity
import com.startapp.startappmobile.view.community.mycommunity.MyCommunityActivity
import com.startapp.startappmobile.view.communityprofile.CommunityScrollingActivity
import com.startapp.startappmobile.view.daftarteman.FriendlistActivity
import com.startapp.startappmobile.view.friendrequest.RequestActivity
import com.startapp.startappmobile.view.friendsprofile.FriendActivity
import com.startapp.startappmobile.view.mytickets.Myctickets_Activity
import com.startapp.startappmobile.view.news.DisplayNewsActivity
import com.startapp.startappmobile.view.opening.LandingActivity
import com.startapp.startappmobile.view.personalprofile.PersonalActivity

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_home.*

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * The overridden HomeView methods receive what the presenter reports once onAttach has handed it
 * this activity. Most of them hide pbHome again after onprogress has shown it.
 */
class HomeActivity : AppCompatActivity(), HomeView {

    /**
     * App.appComponent.inject(this) fills this in onCreate, before any code here reads it; as a
     * lateinit it would throw if it were read earlier.
     */
    @Inject
    lateinit var preference: PreferenceManager

    /**
     * The presenter is created in onCreate rather than injected, and it is attached right after.
     */
    lateinit var presenter: HomePresenter
    /**
     * getCurrentLocation sets this, and onCreate calls getCurrentLocation, so the manager exists
     * by the time onDestroy removes the listener.
     */
    lateinit var locationManager: LocationManager

    /**
     * "user", "komunitas" or "kategori"; the closures read it to pick the search.
     */
    var flagsearch: String = "user"
    /**
     * The categories with their pictures, empty until the category service answers.
     */
    var listcat: List<SubCategoryContentWithImage> = emptyList()

    /**
     * The adapters live as long as the activity. The handlers below swap the people, search,
     * community and news adapters into the shared rv_home_user, clearing each one before refilling
     * it.
     */
    val adapter: HomeListAdapter = HomeListAdapter()
    val adaptersearch: HomeListSearchAdapter = HomeListSearchAdapter()
    val adaptercommunity: HomeListSearchCommunityAdapter = HomeListSearchCommunityAdapter()
    val adapternews: HomeNewsListAdapter = HomeNewsListAdapter()
    val adaptersub: HomeCategoriesListAdapter = HomeCategoriesListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic view references such as searchButton and
        // rv_home_user are touched.
        setContentView(R.layout.activity_home)
        // Injection comes before anything reads preference.
        App.appComponent.inject(this)
        presenter = HomePresenter()
        // Attached before any request, so every result reaches this view.
        onAttach()
        // The adapters get their click listeners before any result arrives, so the first list
        // shown is already clickable.
        initList()
        initonclick()
        // The grid's spacing, added once for the shared RecyclerView.
        rv_home_user.addItemDecoration(ItemDecoration(5, 5, true))
        // This sets locationManager and then either starts GPS updates or asks for the permission;
        // the answer comes back in onRequestPermissionsResult.
        getCurrentLocation()
        // Until a fix arrives the stored location is used ("0","0" before any).
        presenter.getNearestUser()
        // This starts the category chain: onSuccesCategory passes the topics on to
        // GetDataSubCategori, and that answer fills listcat in onSuccesGetSubCategory.
        presenter.GetDataCategori()
    }

    override fun onDestroy() {
        // Updates are removed before the detach so that a late fix cannot reach the presenter
        // afterwards.
        locationManager.removeUpdates(locationListener)
        onDetach()
        super.onDestroy()
    }

    override fun onAttach() {
        presenter.onAttach(this)
    }

    override fun onDetach() {
        presenter.onDetach()
    }

    fun initonclick() {
        searchButton.onClick(handler = HomeActivitySearchButtonClickHandler(this))
        editTextpesan.setOnEditorActionListener(HomeActivitySearchActionListener(this))
        // Clearing hides the button, empties the box and runs the current mode's search again with
        // an empty keyword, so the mode's unfiltered list returns.
        btnclearsearching.setOnClickListener {
            btnclearsearching.visibility = View.GONE
            editTextpesan.setText("")
            search()
        }
        // Returning true for every item, known or not, lets the bottom bar mark the tapped item as
        // selected.
        navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_teman -> switchMode("user", "Distance")
                // For example, tapping komunitas sets flagsearch to "komunitas", labels the button
                // "Search" and reruns search() with an empty box.
                R.id.navigation_komunitas -> switchMode("komunitas", "Search")
                R.id.navigation_kategori -> switchMode("kategori", "Search")
            }
            true
        }
    }

    /**
     * Empties the box and runs the search of the new mode: people nearby, the home news or the
     * category grid.
     */
    fun switchMode(mode: String, button: String) {
        flagsearch = mode
        searchButton.text = button
        btnclearsearching.visibility = View.GONE
        editTextpesan.setText("")
        search()
    }

    fun search() {
        // The programmatic search reuses the keyboard's path by calling the listener with
        // IME_ACTION_SEARCH and no KeyEvent, so both entry points behave the same in every mode.
        HomeActivitySearchActionListener(this).onEditorAction(editTextpesan, EditorInfo.IME_ACTION_SEARCH, null)
    }

    fun initList() {
        // Each adapter gets its listener once; long clicks are accepted but do nothing.
        adapter.setClicklistener(object : ProfileItemClickListener {
            override fun onItemClickListener(item: People) {
                startActivity<FriendActivity>("FRIEND" to item)
            }

            override fun onItemLongClickListener(item: People) {
            }
        })
        adaptersearch.setClicklistener(object : ProfileSearchItemClickLIstener {
            override fun onItemClickListener(item: PeopleWithMatchInterest) {
                // A search hit is rebuilt as People, with its numeric id turned into a string, so
                // FriendActivity gets the same FRIEND extra type from both lists.
                val people = People(item.id.toString(), item.first_name, item.last_name, item.picture, item.interests, item.distance)
                startActivity<FriendActivity>("FRIEND" to people)
            }

            override fun onItemLongClickListener(item: PeopleWithMatchInterest) {
            }
        })
        adaptercommunity.setClicklistener(object : CommunitySearchItemClickLIstener {
            override fun onItemClickListener(item: SearchCommunityResponse) {
                // The profile screen asks the server for the role itself.
                val komunitas = KomunitasByUser(item.ID, item.nama, item.alamat, item.logo, item.gambar, "")
                val intent = Intent(this@HomeActivity, CommunityScrollingActivity::class.java)
                intent.putExtra("komunitas", komunitas)
                startActivity(intent)
            }

            override fun onItemLongClickListener(item: SearchCommunityResponse) {
            }
        })
    }

    /**
     * The news list for the "komunitas" mode with an empty keyword; getNews fills it.
     */
    fun initListnews() {
        // Old news is cleared at once so the previous list is not shown while the new one loads;
        // the click listener is set again on every call.
        adapternews.clearItems()
        adapternews.setClicklistener(object : HomeNewsListClickListener {
            override fun onItemClickListener(item: NewsForHome) {
                // The NewsForHome item is copied into News for DisplayNewsActivity, which gets the
                // role fixed as MEMBER and the community id as a string.
                val news = News(item.ID, item.id_komunitas, item.creator, item.judul, item.konten, item.gambar, item.CreatedAt, item.kategori)
                val intent = Intent(this@HomeActivity, DisplayNewsActivity::class.java)
                intent.putExtra("NEWS", news)
                intent.putExtra("ROLE", "MEMBER")
                intent.putExtra("IDKOMUNITAS", item.id_komunitas.toString())
                startActivity(intent)
            }

            override fun onItemLongClickListener(item: NewsForHome) {
            }
        })
        // Unlike the result handlers, this attaches the news adapter before the data arrives;
        // onSuccessGetNewsList only refills it.
        rv_home_user.layoutManager = LinearLayoutManager(this)
        rv_home_user.adapter = adapternews
    }

    fun showDistanceSetting() {
        // The cancel listener is built before the dialog exists, so it receives this holder and
        // finds the dialog once set() is called below.
        val alertDialog = AtomicReference<AlertDialog?>()
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.setText(presenter.getDistanceConfig().toString())
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Distance (Km)")
        builder.setView(input)
        builder.setPositiveButton("Save") { _, _ ->
            input.text.toString().toIntOrNull()?.let {
                presenter.storeDistance(it)
                presenter.getNearestUser()
            }
        }
        builder.setNegativeButton("Cancel", HomeActivityDistanceCancelListener(alertDialog))
        alertDialog.set(builder.create())
        alertDialog.get()?.show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item, handled or not, falls through to super, whose result is returned.
        when (item.itemId) {
            R.id.menu_profile -> onOpenPersonalProfile(preference.user.token)
            // The friend list screen is opened later, in onSuccessGetFriendList.
            R.id.menu_friends -> presenter.getFriends()
            R.id.menu_requests -> startActivity<RequestActivity>()
            R.id.menu_chats -> startActivity<ListChattingActivity>()
            R.id.menu_tickets -> startActivity<Myctickets_Activity>()
            R.id.menu_communities -> startActivity<MyCommunityActivity>()
            R.id.menu_logout -> presenter.logout()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getCurrentLocation() {
        // The manager is looked up again on each call, including the call made after the
        // permission is granted.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A minimum time of 0 and a minimum distance of 0 ask for fixes as often as GPS gives
            // them; the listener drops out after the first fix.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, locationListener)
        } else {
            // The request code is 1; the reply is handled without checking the code, since this is
            // the only request made here.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty array means the request was interrupted. On a grant, getCurrentLocation runs
        // again and this time registers the listener; on a refusal no updates are requested.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getCurrentLocation()
        }
    }

    /**
     * One fix is enough: it is stored and the people nearby are reloaded from it.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: android.location.Location) {
            locationManager.removeUpdates(this)
            presenter.storeLatLng(location.latitude, location.longitude)
            // The location is always stored, but the list is reloaded only in the people mode, so
            // a fix cannot replace community or category results on the shared list.
            if (flagsearch == "user") {
                presenter.getNearestUser()
            }
        }

        // The interface requires the status and provider callbacks, and they do nothing here.
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    override fun onprogress() {
        // The progress bar is shown here and hidden again by most of the result and failure
        // handlers.
        pbHome.visibility = View.VISIBLE
    }

    override fun onSuccesCategory(response: List<TopicsCategoryResponse>) {
        // The bar stays visible because the subcategory request follows; it is hidden once that
        // answer arrives.
        presenter.GetDataSubCategori(response)
    }

    override fun onSuccesGetSubCategory(responsecat: List<TopicsCategoryResponse>, response: SubCategoryResponse) {
        // Each subcategory gets the placeholder drawable as its picture; for example, three
        // results give three entries with placeholder_image. listcat is stored in any mode, but
        // adaptersub is refilled only while the category mode is selected.
        listcat = response.result.map {
            SubCategoryContentWithImage(it.name, it.sort_name, it.id, it.shortname, R.drawable.placeholder_image)
        }
        if (flagsearch == "kategori") {
            adaptersub.clearItems()
            adaptersub.setItems(listcat)
        }
        pbHome.visibility = View.GONE
    }

    override fun onSuccessGetFriendList(friend: List<GetFriends>?) {
        pbHome.visibility = View.GONE
        val intent = Intent(this, FriendlistActivity::class.java)
        // A null list becomes an empty one, and it is copied into an ArrayList because
        // putParcelableArrayListExtra takes that type.
        intent.putParcelableArrayListExtra("FRIENDS", ArrayList(friend ?: emptyList()))
        startActivity(intent)
    }

    override fun onSuccessGetNewsList(news: List<NewsForHome>?) {
        adapternews.clearItems()
        // This only refills adapternews; the list appears on rv_home_user once initListnews has
        // attached that adapter.
        adapternews.setItems((news ?: emptyList()).toMutableList())
        pbHome.visibility = View.GONE
    }

    override fun onSuccessSearchCommunity(community: List<SearchCommunityResponse>?) {
        // Each handler sets a new LinearLayoutManager and its own adapter because all results
        // share rv_home_user; the spacing decoration added in onCreate stays through these swaps.
        rv_home_user.layoutManager = LinearLayoutManager(this)
        rv_home_user.adapter = adaptercommunity
        adaptercommunity.clearItems()
        adaptercommunity.setItems((community ?: emptyList()).toMutableList())
        pbHome.visibility = View.GONE
    }

    override fun onSuccessSearchName(result: List<PeopleWithMatchInterest>) {
        rv_home_user.layoutManager = LinearLayoutManager(this)
        rv_home_user.adapter = adaptersearch
        adaptersearch.clearItems()
        adaptersearch.setItems(result)
        pbHome.visibility = View.GONE
    }

    override fun onFailGetService(message: String) {
        // The bar is hidden and the message is shown as a toast, whichever request failed.
        pbHome.visibility = View.GONE
        toast(message)
    }

    override fun setList(list: List<People>) {
        rv_home_user.layoutManager = LinearLayoutManager(this)
        rv_home_user.adapter = adapter
        adapter.clearItems()
        adapter.setItems(list)
        pbHome.visibility = View.GONE
    }

    override fun onLogout() {
        // The Facebook session is closed as well. NEW_TASK together with CLEAR_TASK then starts
        // the landing screen in a fresh task, so Back cannot return to this activity.
        LoginManager.getInstance().logOut()
        val intent = Intent(this, LandingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onOpenPersonalProfile(token: String) {
        startActivity<PersonalActivity>()
    }
}
