/*
 * Callbacks that report taps and long taps on an Interest list item.
 */
package com.startapp.startappmobile.view.personalprofile

import com.startapp.startappmobile.data.local.Interest

interface InterestClickListener{
    fun onItemClickListener(item: Interest)
    fun onItemLongClickListener(item: Interest)
}
