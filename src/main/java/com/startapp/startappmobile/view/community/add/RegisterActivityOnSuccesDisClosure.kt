package com.startapp.startappmobile.view.community.add

import android.support.design.widget.TextInputEditText
import com.startapp.startappmobile.R
import com.startapp.startappmobile.data.remote.ProvinceRegDisResponse
import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Fills the district field from the tapped list item and closes the shared region dialog.
 */
class RegisterActivityOnSuccesDisClosure(private val activity: RegisterActivity) : RegionClickListener {
    override fun onItemClickListener(item: ProvinceRegDisResponse) {

        activity.findViewById<TextInputEditText>(R.id.edtKecamatan).setText(item.name)
        activity.alertDialogreg.dismiss()
        // Replaces any earlier click handler on this field, so later taps request districts for
        // this item's code.
        activity.findViewById<TextInputEditText>(R.id.edtKecamatan).onClick {
            activity.presenter.GetDis(item.code)
        }

    }

    /**
     * Long press does nothing.
     */
    override fun onItemLongClickListener(item: ProvinceRegDisResponse) {
    }
}
