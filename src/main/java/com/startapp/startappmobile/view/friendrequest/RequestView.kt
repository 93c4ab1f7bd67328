/*
 * Callbacks the presenter uses to push loading state, request lists, accept and ignore results,
 * and error messages to the screen.
 */
package com.startapp.startappmobile.view.friendrequest

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends

interface RequestView : View {
    fun onFailGetFriend(message: String)
    fun onSuccessGetFriendList(friend: List<GetFriends>?)
    fun onprogress()
    fun onSuccessAcc(result:BaseResponse<Boolean>,id:GetFriends)
    fun onSuccessIgnore(result:BaseResponse<Boolean>,id:GetFriends)
}
