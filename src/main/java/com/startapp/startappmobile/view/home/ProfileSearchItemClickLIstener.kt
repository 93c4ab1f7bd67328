/*
 * Declares the tap and long-press callbacks for a search result that carries its matching
 * interests.
 */
package com.startapp.startappmobile.view.home

import com.startapp.startappmobile.data.local.PeopleWithMatchInterest

interface ProfileSearchItemClickLIstener {
    fun onItemClickListener(item: PeopleWithMatchInterest)
    fun onItemLongClickListener(item: PeopleWithMatchInterest)
}
