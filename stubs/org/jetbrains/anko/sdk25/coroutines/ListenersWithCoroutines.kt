// Stand-in for Anko's coroutine click listener (org.jetbrains.anko.sdk25.coroutines.onClick):
// a click launches the handler in the given context, by default on the main thread.
package org.jetbrains.anko.sdk25.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun View.onClick(
        context: CoroutineContext = Dispatchers.Main.immediate,
        handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v ->
        CoroutineScope(context).launch { handler(v) }
    }
}
