/*
 * Callback for a tap or a long press on a HomeCategoriesListAdapter row, receiving the bound item.
 */
package com.startapp.startappmobile.view.home

import com.startapp.startappmobile.data.remote.SubCategoryContentWithImage

interface HomeCategoriesListClickListener {
    fun onItemClickListener(item: SubCategoryContentWithImage)
    fun onItemLongClickListener(item: SubCategoryContentWithImage)
}
