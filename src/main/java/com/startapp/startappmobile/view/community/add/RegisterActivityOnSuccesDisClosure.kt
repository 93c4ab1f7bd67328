/*
 * Handles a tap on a region list item: the item's name is written into edtKecamatan and the
 * activity's alertDialogreg is closed, while long presses do nothing.
 */
package com.startapp.startappmobile.view.community.add

import android.support.design.widget.TextInputEditText
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse

class RegisterActivityOnSuccesDisClosure(private val activity: RegisterActivity) : RegionClickListener {
    override fun onItemClickListener(item: ProvinceRegDisResponse) {

        activity.findViewById<TextInputEditText>(R.id.edtKecamatan).setText(item.name)
        activity.alertDialogreg.dismiss()

    }

    override fun onItemLongClickListener(item: ProvinceRegDisResponse) {
    }
}
