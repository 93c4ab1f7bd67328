package com.startapp.startappmobile.ext

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Spacing around the items of a list or grid: the first two arguments are the horizontal and
 * vertical spacing in pixels; includeEdge adds them at the outer edges too.
 */
class ItemDecoration(private val horizontal: Int, private val vertical: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
        if (!includeEdge && parent.getChildAdapterPosition(view) == 0) outRect.top = 0
    }
}
