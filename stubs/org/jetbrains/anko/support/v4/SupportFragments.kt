// Stand-in for Anko's support-Fragment helpers (org.jetbrains.anko.support.v4): startActivity,
// toast and alert, each done through the fragment's activity.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.support.v4.app.Fragment
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
        startActivity(activity!!.intentFor<T>(*params))

fun Fragment.toast(message: CharSequence) = activity!!.toast(message)

/**
 * Here init must always be passed; in Anko it is optional and defaults to null.
 */
fun Fragment.alert(
        message: CharSequence,
        title: CharSequence? = null,
        init: AlertBuilder<DialogInterface>.() -> Unit
): AlertBuilder<AlertDialog> = activity!!.alert(message, title, init)
