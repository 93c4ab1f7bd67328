/*
 * Screen callbacks for ticket-purchase results, purchase-status results and a progress signal.
 */
package com.startapp.startappmobile.view.event

import com.pellanex.startapp.view.base.View

interface DisplayEventsView:View{

    fun onSuccesBuy(message: String?)
    fun onFailBuy(message: String?)

    fun onCatProgress()

    fun onSuccesIsbought(message: String?)
}
