/*
 * Dismisses the alert dialog given at construction when the view is clicked.
 */
package com.startapp.startappmobile.view.event

import android.app.AlertDialog
import android.view.View

class DisplayEventsActivityCloseQRCodeClickListener (private val alert: AlertDialog): View.OnClickListener{

    override fun onClick(view: View?) {
        alert.dismiss()
    }
}
