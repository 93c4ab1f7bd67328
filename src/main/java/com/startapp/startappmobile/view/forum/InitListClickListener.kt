/*
 * Handles item events from the chat list for ForumChatActivity: a tap does nothing, and a long
 * press shows a toast and asks whether to reply. Confirming stores the message as the activity's
 * reply target, then fills and reveals the reply bar with the message's sender name and text.
 */
package com.startapp.startappmobile.view.forum

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.TextView
import com.dravilor.widget.SocialTextView
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.ForumChatList
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast

class InitListClickListener(private val activity: ForumChatActivity) : ForumChatListClickListener {
    override fun onItemClickListener(item: ForumChatList) {

    }

    override fun onItemLongClickListener(item: ForumChatList) {

        activity.toast("Long")

        activity.alert("Do you want to Reply this message?"){
            title = "Reply"
            positiveButton("Yes") {
                activity.replywith = item
                activity.findViewById<ConstraintLayout>(R.id.replylayout).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.textViewnamareply).text = item.name
                activity.findViewById<SocialTextView>(R.id.textViewmessagereply)!!.setText(item.message)
            }
            negativeButton("Cancel") {
            }
        }.show()
    }

}
