// Stand-in for MaterialBarcodeScanner (com.edwardvanraak.materialbarcodescanner), a camera stand-in.
// startScan() starts, for result, a plain Intent with action "stub.barcode.SCAN" (from a small
// headless fragment added to the activity, so the host activity need not forward the result).
// Whoever answers plays the scanner screen: RESULT_OK with the string extra "stub.barcode.TEXT" (the
// scanned text) -> the result listener gets a Barcode; RESULT_CANCELED or no text -> nothing is
// delivered.
package com.edwardvanraak.materialbarcodescanner

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.google.android.gms.vision.barcode.Barcode

class MaterialBarcodeScanner internal constructor(
        private val activity: Activity,
        private val resultListener: OnResultListener?
) {
    fun interface OnResultListener {
        fun onResult(barcode: Barcode)
    }

    fun startScan() {
        val fragment = ScanResultFragment()
        fragment.resultListener = resultListener
        (activity as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, "stub.barcode").commitNow()
        fragment.startActivityForResult(Intent(ACTION_SCAN), 1)
    }

    class ScanResultFragment : Fragment() {
        internal var resultListener: OnResultListener? = null

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            fragmentManager?.beginTransaction()?.remove(this)?.commit()
            val text = data?.getStringExtra(EXTRA_TEXT)
            if (resultCode == Activity.RESULT_OK && text != null) resultListener?.onResult(Barcode())
        }
    }

    companion object {
        const val ACTION_SCAN = "stub.barcode.SCAN"
        const val EXTRA_TEXT = "stub.barcode.TEXT"
    }
}
