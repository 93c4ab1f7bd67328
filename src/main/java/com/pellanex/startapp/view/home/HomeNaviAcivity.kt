/*
 * Hosts a bottom navigation bar and handles item taps. onCreate inflates the layout, finds the bar
 * and installs the listener. The listener accepts the two known items and takes no further action
 * for them.
 */
package com.pellanex.startapp.view.home

import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v7.app.AppCompatActivity

import com.startapp.startappmobile.R

class HomeNaviAcivity : AppCompatActivity() {

    /**
     * Returning true marks the tapped item as selected, while any other id falls through to false
     * and leaves the selection unchanged.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_teman -> {

                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_komunitas -> {

                return@OnNavigationItemSelectedListener true
            }
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_navi_acivity)
        val navigation: BottomNavigationView = findViewById(R.id.navigation)
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
    }
}
