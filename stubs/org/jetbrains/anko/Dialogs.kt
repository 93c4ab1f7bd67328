// Stand-in for Anko's alert dialogs (org.jetbrains.anko): alert(...) builds an android.app.AlertDialog
// through AlertBuilder (title, buttons, customView) and show() shows it.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context
    var title: CharSequence
    var customView: View

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun neutralPressed(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun show(): D
}

internal class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)

    /**
     * Here title, message and customView can be read back as the last value set, and customView
     * starts as a bare View that is never passed to the dialog; Anko gives these properties no
     * usable getter.
     */
    override var title: CharSequence = ""
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var message: CharSequence = ""
        set(value) {
            field = value
            builder.setMessage(value)
        }

    override var customView: View = View(ctx)
        set(value) {
            field = value
            builder.setView(value)
        }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun neutralPressed(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNeutralButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}

/**
 * Here init must always be passed; in Anko it is optional and defaults to null.
 */
fun Context.alert(
        message: CharSequence,
        title: CharSequence? = null,
        init: AlertBuilder<DialogInterface>.() -> Unit
): AlertBuilder<AlertDialog> {
    val builder = AndroidAlertBuilder(this)
    builder.message = message
    if (title != null) builder.title = title
    builder.init()
    return builder
}

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<AlertDialog> {
    val builder = AndroidAlertBuilder(this)
    builder.init()
    return builder
}

// The views made by dsl go into a frame that becomes the dialog's custom view.
fun AlertBuilder<*>.customView(dsl: ViewGroup.() -> Unit) {
    val frame = FrameLayout(ctx)
    frame.dsl()
    customView = frame
}
