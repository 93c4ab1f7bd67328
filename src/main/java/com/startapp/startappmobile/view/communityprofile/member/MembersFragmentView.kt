/*
 * Callbacks the members presenter uses to show member lists, a loading state, failures and a
 * completed status update.
 */
package com.startapp.startappmobile.view.communityprofile.member

import com.startapp.startappmobile.data.local.GetMembersCom
import com.startapp.startappmobile.view.base.ViewFragment

interface MembersFragmentView : ViewFragment {
    fun setListHor(list: List<GetMembersCom>)
    fun setListVer(list: List<GetMembersCom>)
    fun onprogress()
    fun onFailGetMembers(message: String)
    fun onsuccesdeletemembers(message: String)
}
