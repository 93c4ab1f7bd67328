/*
 * Callbacks for a tap or a long press on a friend row, each given that row's item.
 */
package com.startapp.startappmobile.view.daftarteman

import com.startapp.startappmobile.data.local.GetFriends

interface FriendListClickListener {

    fun onItemClickListener(item: GetFriends)

    fun onItemLongClickListener(item: GetFriends)

}
