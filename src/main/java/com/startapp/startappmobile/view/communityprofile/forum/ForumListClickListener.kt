/*
 * Callbacks for a tap or a long press on one forum row, given that row's Forums item.
 */
package com.startapp.startappmobile.view.communityprofile.forum

import com.startapp.startappmobile.data.local.Forums

interface ForumListClickListener {
    fun onItemClickListener(item: Forums)
    fun onItemLongClickListener(item: Forums)
}
