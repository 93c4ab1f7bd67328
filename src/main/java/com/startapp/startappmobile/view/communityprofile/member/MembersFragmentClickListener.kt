/*
 * Callbacks, passed to the member list adapters, for a tap or long press on one member.
 */
package com.startapp.startappmobile.view.communityprofile.member

import com.startapp.startappmobile.data.local.GetMembersCom

interface MembersFragmentClickListener{
    fun onItemLongClickListener(item: GetMembersCom)
    fun onItemClickListener(item: GetMembersCom)

}
