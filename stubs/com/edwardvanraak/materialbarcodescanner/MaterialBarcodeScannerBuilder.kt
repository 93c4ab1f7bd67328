// Stand-in for MaterialBarcodeScannerBuilder (com.edwardvanraak.materialbarcodescanner): keeps the
// activity and result listener; the camera settings have no camera to apply to.
package com.edwardvanraak.materialbarcodescanner

import android.app.Activity

class MaterialBarcodeScannerBuilder {
    private var activity: Activity? = null
    private var resultListener: MaterialBarcodeScanner.OnResultListener? = null

    fun withActivity(activity: Activity): MaterialBarcodeScannerBuilder {
        this.activity = activity
        return this
    }

    fun withEnableAutoFocus(enabled: Boolean) = this

    fun withBackfacingCamera() = this

    fun withText(text: String) = this

    fun withCenterTracker() = this

    fun withResultListener(listener: MaterialBarcodeScanner.OnResultListener): MaterialBarcodeScannerBuilder {
        resultListener = listener
        return this
    }

    fun build() = MaterialBarcodeScanner(activity!!, resultListener)
}
