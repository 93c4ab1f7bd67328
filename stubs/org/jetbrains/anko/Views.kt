// Stand-in for the bits of Anko's view DSL the app uses (org.jetbrains.anko): linearLayout,
// imageView, the padding property and dip().
package org.jetbrains.anko

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

fun ViewGroup.linearLayout(init: LinearLayout.() -> Unit): LinearLayout {
    val view = LinearLayout(context)
    view.init()
    addView(view)
    return view
}

fun ViewGroup.imageView(init: ImageView.() -> Unit): ImageView {
    val view = ImageView(context)
    view.init()
    addView(view)
    return view
}

var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
