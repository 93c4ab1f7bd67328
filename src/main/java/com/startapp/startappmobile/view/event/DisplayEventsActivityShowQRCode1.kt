package com.startapp.startappmobile.view.event

import android.app.AlertDialog
import android.view.View

/**
 * Closes the dialog passed in at construction; the clicked view is ignored.
 */
class DisplayEventsActivityShowQRCode1 (private val alert: AlertDialog): View.OnClickListener{

    override fun onClick(it: View?) {
        alert.dismiss()
    }
}
