/*
 * Lets an Activity or either kind of Fragment show or hide the on-screen keyboard in one call.
 * Fragment versions first reach their host activity, then act on that activity's currently focused
 * view. If no view has focus, the manager is never called and the result is false. The receiver
 * lambda runs only once a focused view exists, and it supplies the ResultReceiver passed to the
 * manager.
 */
@file:JvmName("InputMethodManagers")

package com.dravilor.common.view

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager

import com.dravilor.common.app.context2

/** Extensions for [InputMethodManager]. */

inline val Context.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

inline val Fragment.inputMethodManager: InputMethodManager
    get() = context2.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/**
 * Reads context with !!, so a support fragment with no context throws a NullPointerException here
 * instead of returning a manager.
 */
inline val android.support.v4.app.Fragment.inputMethodManager: InputMethodManager
    get() = context!!.inputMethodManager

/** Implicitly request the user to show soft input. */
@JvmOverloads
fun Activity.showInput(flags: Int = InputMethodManager.SHOW_IMPLICIT, receiver: (() -> ResultReceiver?)? = null): Boolean {
    // A false result means either that no view had focus or that the manager itself returned
    // false. The caller cannot tell these two cases apart.
    return currentFocus?.let { v -> inputMethodManager.showSoftInput(v, flags, receiver?.invoke()) } ?: false
}

/** Implicitly request the user to show soft input. */
@JvmOverloads
fun Fragment.showInput(flags: Int = InputMethodManager.SHOW_IMPLICIT, receiver: (() -> ResultReceiver?)? = null): Boolean {
    return activity.currentFocus?.let { v -> activity.inputMethodManager.showSoftInput(v, flags, receiver?.invoke()) } ?: false
}

/** Implicitly request the user to show soft input. */
@JvmOverloads
fun android.support.v4.app.Fragment.showInput(flags: Int = InputMethodManager.SHOW_IMPLICIT, receiver: (() -> ResultReceiver?)? = null): Boolean {
    // activity!! throws if the fragment has no host activity, before focus is even checked.
    return activity!!.currentFocus?.let { v -> activity!!.inputMethodManager.showSoftInput(v, flags, receiver?.invoke()) } ?: false
}

/** Request to hide soft input. */
@JvmOverloads
fun Activity.hideInput(flags: Int = InputMethodManager.HIDE_NOT_ALWAYS, receiver: (() -> ResultReceiver?)? = null): Boolean {
    // Hiding works from the focused view's window token, so a view must still have focus for the
    // request to be sent.
    return currentFocus?.let { v -> inputMethodManager.hideSoftInputFromWindow(v.windowToken, flags, receiver?.invoke()) } ?: false
}

/** Request to hide soft input. */
@JvmOverloads
fun Fragment.hideInput(flags: Int = InputMethodManager.HIDE_NOT_ALWAYS, receiver: (() -> ResultReceiver?)? = null): Boolean {
    return activity.currentFocus?.let { v -> activity.inputMethodManager.hideSoftInputFromWindow(v.windowToken, flags, receiver?.invoke()) } ?: false
}

/** Request to hide soft input. */
@JvmOverloads
fun android.support.v4.app.Fragment.hideInput(flags: Int = InputMethodManager.HIDE_NOT_ALWAYS, receiver: (() -> ResultReceiver?)? = null): Boolean {
    // Same flow as the Activity version, reached through the host activity with !!.
    return activity!!.currentFocus?.let { v -> activity!!.inputMethodManager.hideSoftInputFromWindow(v.windowToken, flags, receiver?.invoke()) } ?: false
}
