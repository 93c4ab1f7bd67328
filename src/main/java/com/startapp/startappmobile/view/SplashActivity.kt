/*
 * Opens LandingActivity at launch and finishes itself, so pressing Back on the landing screen does
 * not return here.
 */
package com.startapp.startappmobile.view

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.startapp.startappmobile.view.opening.LandingActivity

import org.jetbrains.anko.startActivity

class SplashActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity<LandingActivity>()
        finish()
    }
}
