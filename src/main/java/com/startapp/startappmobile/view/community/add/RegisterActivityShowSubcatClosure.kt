/*
 * Asks the user to confirm a tapped subcategory. On Next, the activity's alertDialog and
 * alertDialog2 are closed and the name is written into edtBidang. Cancel leaves everything as it
 * was.
 */
package com.startapp.startappmobile.view.community.add

import android.support.design.widget.TextInputEditText
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.SubCategoryContent
import com.startapp.startappmobile.view.personalprofile.SubCatClickListener
import org.jetbrains.anko.alert

class RegisterActivityShowSubcatClosure(private val activity: RegisterActivity) : SubCatClickListener{
    override fun onItemLongClickListener(item: SubCategoryContent) {
        TODO("not implemented")
    }

    override fun onItemClickListener(item: SubCategoryContent) {
        activity.alert(  "${item.name} as category?") {
            title = "Confirmation"
            positiveButton("Next") {


                // The confirmation closes itself when a button is pressed, so only the two dialogs
                // beneath it are dismissed here.
                activity.alertDialog.dismiss()
                activity.alertDialog2.dismiss()

                activity.findViewById<TextInputEditText>(R.id.edtBidang).setText(item.name)

                }
            // Cancel closes only the confirmation, which keeps both dialogs open for another
            // choice.
            negativeButton("Cancel") {}
        }.show()
    }
}
