/*
 * Callback contract the chat list adapter uses to report taps and long presses on a message.
 */
package com.startapp.startappmobile.view.forum

import com.startapp.startappmobile.data.local.ForumChatList

interface ForumChatListClickListener {
    fun onItemClickListener(item: ForumChatList)
    fun onItemLongClickListener(item: ForumChatList)
}
