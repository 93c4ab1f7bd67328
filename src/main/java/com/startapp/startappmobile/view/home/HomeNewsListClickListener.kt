/*
 * Callbacks the news adapter invokes with the pressed row's item on click and long-click.
 */
package com.startapp.startappmobile.view.home

import com.startapp.startappmobile.data.remote.NewsForHome

interface HomeNewsListClickListener {
    fun onItemClickListener(item: NewsForHome)
    fun onItemLongClickListener(item: NewsForHome)
}
