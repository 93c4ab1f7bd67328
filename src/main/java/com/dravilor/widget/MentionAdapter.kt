package com.dravilor.widget

import android.content.Context
import android.widget.ArrayAdapter
import com.dravilor.socialview.Mention

/** Mention suggestions, one row per member, shown as its username. */
class MentionAdapter(context: Context) : ArrayAdapter<Mention>(context, android.R.layout.simple_dropdown_item_1line)
