/*
 * Callbacks the friend-list presenter drives: onprogress before each request, then either the
 * response or an error message.
 */
package com.startapp.startappmobile.view.daftarteman

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends

interface TemanListView : View {
    fun onSuccessGetFriendList(friend: BaseResponse<List<GetFriends>>?)
    fun onFailGetFriend(message : String)
    fun onprogress()
}
