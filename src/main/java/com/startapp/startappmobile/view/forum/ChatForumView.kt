/*
 * Screen callbacks for loading a community's members: progress, a failure message and the loaded
 * list.
 */
package com.startapp.startappmobile.view.forum

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.GetMembersCom

interface ChatForumView:View {
    fun onprogress()

    fun onFailGetMembers(message: String)
    fun setListVer(list: List<GetMembersCom>)
}
