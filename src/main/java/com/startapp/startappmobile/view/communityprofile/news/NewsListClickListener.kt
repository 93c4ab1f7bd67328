/*
 * Callbacks for a tap or long press on a news row.
 */
package com.startapp.startappmobile.view.communityprofile.news

import com.startapp.startappmobile.data.local.News

interface NewsListClickListener {
    fun onItemClickListener(item: News)
    fun onItemLongClickListener(item: News)
}
