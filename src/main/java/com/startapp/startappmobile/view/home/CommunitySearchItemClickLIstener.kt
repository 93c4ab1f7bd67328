/*
 * Callback pair for a tap and a long press on a community search result item.
 */
package com.startapp.startappmobile.view.home

import com.startapp.startappmobile.data.remote.SearchCommunityResponse

interface CommunitySearchItemClickLIstener {
    fun onItemClickListener(item: SearchCommunityResponse)
    fun onItemLongClickListener(item: SearchCommunityResponse)
}
