/*
 * Builds the delete-forum confirmation, and invoking it with an alert builder sets the title and
 * two buttons. Delete removes the forum's chat node and its entry under the community's forum list
 * from the activity's database reference, then closes the activity and shows a toast. Cancel does
 * nothing.
 */
package com.startapp.startappmobile.view.forum

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.toast

class ForumDeleteDialog(private val activity: ForumChatActivity) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.apply {
            title = "Confirmation"
            positiveButton("Delete") {
                activity.mDatabase
                        .child("ChattingForumDetail")
                        .child(activity.idforum)
                        .removeValue()
                activity.mDatabase
                        .child("ForumList")
                        .child(activity.idkomunitas)
                        .child(activity.idforum)
                        .removeValue()
                activity.finish()
                activity.toast("Forum hase been deleted!")
            }
            negativeButton("Cancel") {
            }
        }
    }
}
