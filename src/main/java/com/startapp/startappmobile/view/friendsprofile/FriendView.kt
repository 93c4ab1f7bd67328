/*
 * Callbacks the friend presenter invokes: onprogress when a request starts, then one success
 * method or onFailGetFriend.
 */
package com.startapp.startappmobile.view.friendsprofile

import com.pellanex.startapp.view.base.View
import com.startapp.startappmobile.data.local.BaseResponse
import com.startapp.startappmobile.data.local.GetFriends
import com.startapp.startappmobile.data.local.GetUserIDResponse

interface FriendView : View{
    fun onSuccessGetFriend(friend: GetUserIDResponse?)
    /**
     * Receives the failures of all three requests.
     */
    fun onFailGetFriend(message:String)
    fun onprogress()
    fun onSuccessGetFriendList(friend: List<GetFriends>?)
    fun onSuccessAddFriend(result: BaseResponse<Boolean>)
}
