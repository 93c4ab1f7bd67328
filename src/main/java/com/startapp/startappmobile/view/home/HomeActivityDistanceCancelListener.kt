/*
 * Dialog button listener that dismisses the dialog the shared reference holds when clicked. It
 * does nothing while the reference is empty.
 */
package com.startapp.startappmobile.view.home

import android.app.AlertDialog
import android.content.DialogInterface
import java.util.concurrent.atomic.AtomicReference

internal class HomeActivityDistanceCancelListener(val alertDialog: AtomicReference<AlertDialog?>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        alertDialog.get()?.dismiss()
    }
}
