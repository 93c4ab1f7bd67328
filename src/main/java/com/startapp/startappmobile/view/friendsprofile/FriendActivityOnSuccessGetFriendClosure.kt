package com.startapp.startappmobile.view.friendsprofile

import android.view.View
import com.startapp.startappmobile.data.local.GetUserIDResponse
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.alert

// Click handler that asks for confirmation before sending a friend request.
internal class FriendActivityOnSuccessGetFriendClosure(
        private val activity: FriendActivity,
        private val friend: GetUserIDResponse?
) : suspend (CoroutineScope, View?) -> Unit {

    /**
     * The message is built from the friend passed in, but the request uses activity.teman.id, so
     * the two must refer to the same user; a null friend shows "null null".
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        activity.alert("Are you sure to add ${friend?.first_name} ${friend?.last_name} as a friend?", null) {
            title = "Confirmation"
            positiveButton("Yes") {
                // The id string must parse as an Int or toInt throws.
                activity.presenter.AddFriend(activity.teman.id.toInt())
            }
            negativeButton("Cancel") { }
        }.show()
    }
}
