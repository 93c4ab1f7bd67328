/*
 * Declares the callbacks for a tap or a long press on one People item.
 */
package com.startapp.startappmobile.view.home

import com.startapp.startappmobile.data.local.People

interface ProfileItemClickListener {
    fun onItemClickListener(item: People)
    fun onItemLongClickListener(item: People)
}
