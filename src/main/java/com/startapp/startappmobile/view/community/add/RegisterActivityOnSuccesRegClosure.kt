/*
 * Handles a tap on a region list item: the item's name fills edtKabupaten and alertDialogreg
 * closes. edtKecamatan is then set up so that tapping it asks the presenter for entries under that
 * code.
 */
package com.startapp.startappmobile.view.community.add

import android.support.design.widget.TextInputEditText
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse
import org.jetbrains.anko.sdk25.coroutines.onClick

class RegisterActivityOnSuccesRegClosure  (private val activity: RegisterActivity): RegionClickListener {
    override fun onItemClickListener(item: ProvinceRegDisResponse) {
        activity.findViewById<TextInputEditText>(R.id.edtKabupaten).setText(item.name)
        activity.alertDialogreg.dismiss()
        // The listener is set again on each pick, so a changed choice sends the new code rather
        // than an earlier one.
        activity.findViewById<TextInputEditText>(R.id.edtKecamatan).onClick {
            activity.presenter.GetDis(item.code)
        }
    }

    override fun onItemLongClickListener(item: ProvinceRegDisResponse) {
    }
}
