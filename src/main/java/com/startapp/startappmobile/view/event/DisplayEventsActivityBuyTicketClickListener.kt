/*
 * Shows a confirmation dialog on click and calls the activity's buyTicket only when the user
 * presses Buy.
 */
package com.startapp.startappmobile.view.event

import android.view.View
import org.jetbrains.anko.alert

class DisplayEventsActivityBuyTicketClickListener (private val activity: DisplayEventsActivity): View.OnClickListener {

    override fun onClick(view: View?) {
        activity.alert ("Buy the ticket?") {
            positiveButton("Buy") { activity.buyTicket()}
            negativeButton("Cancel") { }
        }.show()

    }

}
