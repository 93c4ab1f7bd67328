/*
 * Handles a tap on a region list item: the item's name fills edtProvinsi and alertDialogreg
 * closes. edtKabupaten is then set up so that tapping it asks the presenter for entries under the
 * chosen code.
 */
package com.startapp.startappmobile.view.community.add

import android.support.design.widget.TextInputEditText
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse
import org.jetbrains.anko.sdk25.coroutines.onClick

class RegisterActivityOnSuccesProvClosure (private val activity: RegisterActivity): RegionClickListener {
    override fun onItemClickListener(item: ProvinceRegDisResponse) {
        activity.findViewById<TextInputEditText>(R.id.edtProvinsi).setText(item.name)
        activity.alertDialogreg.dismiss()
        // Each pick sets a new click listener that replaces the previous one, so edtKabupaten
        // always uses the code of the latest choice.
        activity.findViewById<TextInputEditText>(R.id.edtKabupaten).onClick {
            activity.presenter.GetReg(item.code)
        }
    }

    override fun onItemLongClickListener(item: ProvinceRegDisResponse) {
    }
}
