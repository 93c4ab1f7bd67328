@file:JvmName("Fragments")

package com.dravilor.common.app

import android.app.Fragment
import android.content.Context
import android.os.Build

/** The fragment's context: [Fragment.getContext] from API 23, its activity before. */
val Fragment.context2: Context
    get() = if (Build.VERSION.SDK_INT >= 23) context else activity
