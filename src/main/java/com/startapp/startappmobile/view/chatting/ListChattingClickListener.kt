package com.startapp.startappmobile.view.chatting

import com.startapp.startappmobile.data.local.ShowChatting

/**
 * Click listener interface that provides a way to communicate the adapter events to it's contex.
 */
interface ListChattingClickListener {
    /**
     * Receives the item of the tapped row. The adapter calls this only when a listener is set.
     */
    fun onItemClickListener(item : ShowChatting)
    fun onItemLongClickListener(item : ShowChatting)
}
