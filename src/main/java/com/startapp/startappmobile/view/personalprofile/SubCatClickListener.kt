/*
 * Receives the sub-category item behind a tapped row of SubCategoryListAdapter.
 */
package com.startapp.startappmobile.view.personalprofile

import com.startapp.startappmobile.data.local.SubCategoryContent

interface SubCatClickListener {

    fun onItemClickListener(item: SubCategoryContent)
    fun onItemLongClickListener(item: SubCategoryContent)
}
