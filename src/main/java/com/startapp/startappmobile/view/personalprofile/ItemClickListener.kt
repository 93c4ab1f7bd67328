/*
 * Receives taps and long presses on topic category rows, each given the touched category item.
 */
package com.startapp.startappmobile.view.personalprofile

import com.startapp.startappmobile.data.remote.TopicsCategoryResponse

interface ItemClickListener {
    fun onItemClickListener(item: TopicsCategoryResponse)
    fun onItemLongClickListener(item: TopicsCategoryResponse)
}
