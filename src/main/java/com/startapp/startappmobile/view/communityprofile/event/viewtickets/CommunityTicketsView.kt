/*
 * Callbacks the presenter uses to drive the tickets screen: loading started, success with a list
 * that may be null, failure with a message, and replacing the list.
 */
package com.startapp.startappmobile.view.communityprofile.event.viewtickets

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.remote.CommunityTicketResponse

interface CommunityTicketsView : View {
    fun onLoad()
    fun onLoadSuccess(list: List<CommunityTicketResponse>?)
    fun onLoadFail(message: String)
    fun setList(list: List<CommunityTicketResponse>?)
}
