/*
 * Asks the user to confirm a tapped subcategory. On confirmation it closes both of the activity's
 * picker dialogs and writes the subcategory name into the news category field.
 */
package com.startapp.startappmobile.view.news

import android.support.design.widget.TextInputEditText
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.local.SubCategoryContent
import com.startapp.startappmobile.view.personalprofile.SubCatClickListener
import org.jetbrains.anko.alert

class CreateNewsSubcatClickListener(private val activity: CreateNewsActivity) : SubCatClickListener {
    override fun onItemClickListener(item: SubCategoryContent) {
        activity.alert("${item.name} as the category?"){
            title = "Confrimation"
            positiveButton("Next"){
                // Both picker dialogs are dismissed before the field is filled, so the form
                // underneath is visible again.
                activity.alertDialog.dismiss()
                activity.alertDialog2.dismiss()
                activity.findViewById<TextInputEditText>(R.id.editcategorynews).setText(item.name)

            }
            // Cancel only closes this prompt. The pickers and the category field stay unchanged.
            negativeButton("Cancel"){}
        }.show()
    }

    override fun onItemLongClickListener(item: SubCategoryContent) {
        TODO("not implemented")
    }

}
