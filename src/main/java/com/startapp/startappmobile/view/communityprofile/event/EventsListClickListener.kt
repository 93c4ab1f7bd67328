/*
 * Click and long-click callbacks that receive the Events item of the touched row.
 */
package com.startapp.startappmobile.view.communityprofile.event

import com.startapp.startappmobile.data.local.Events

interface EventsListClickListener {
    fun onItemClickListener(item: Events)
    fun onItemLongClickListener(item: Events)
}
