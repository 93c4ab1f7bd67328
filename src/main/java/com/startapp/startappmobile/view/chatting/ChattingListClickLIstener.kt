/*
 * Callback pair the adapter uses to hand a tapped or long-pressed chat message to its owner.
 */
package com.startapp.startappmobile.view.chatting

import com.startapp.startappmobile.data.local.ChattingList

interface ChattingListClickLIstener {
    fun onItemClickListener(item: ChattingList)

    fun onItemLongClickListener(item: ChattingList)
}
