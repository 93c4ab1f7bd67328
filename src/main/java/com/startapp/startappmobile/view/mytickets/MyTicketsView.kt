/*
 * Declares the callbacks the ticket list screen gets for loading, success, failure and list
 * replacement.
 */
package com.startapp.startappmobile.view.mytickets

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.remote.TicketResponse

interface MyTicketsView: View {
    fun onLoad()
    fun onLoadSuccess(list: List<TicketResponse>?)
    fun onLoadFail(message: String)
    fun setList(list: List<TicketResponse>?)

}
