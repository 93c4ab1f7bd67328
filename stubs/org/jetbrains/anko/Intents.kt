// Stand-in for Anko's intent helpers (org.jetbrains.anko): startActivity<T>(...) and intentFor<T>(...).
// Written from the app's call sites; each pair becomes an Intent extra.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
        startActivity(intentFor<T>(*params))

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
        fillIntentArguments(Intent(this, T::class.java), params)

@PublishedApi
internal fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>): Intent {
    for ((key, value) in params) {
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is String -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            // lists are read back with getParcelableArrayListExtra, so they travel as an ArrayList
            is List<*> -> intent.putExtra(key, ArrayList(value))
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
    return intent
}
