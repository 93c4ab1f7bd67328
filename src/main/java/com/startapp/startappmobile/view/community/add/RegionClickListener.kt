package com.startapp.startappmobile.view.community.add

import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse

/**
 * Click listener interface that provides a way to communicate the adapter events to it's contex.
 */
interface RegionClickListener {
    /**
     * Receives the region item of the row tapped in RegionListAdapter.
     */
    fun onItemClickListener(item : ProvinceRegDisResponse)
    fun onItemLongClickListener(item : ProvinceRegDisResponse)
}
