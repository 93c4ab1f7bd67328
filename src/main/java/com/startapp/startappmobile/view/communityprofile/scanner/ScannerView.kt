/*
 * Lets a scanner screen receive a check-in result message.
 */
package com.startapp.startappmobile.view.communityprofile.scanner

import com.pellanex.startapp.view.base.View

interface ScannerView:View {
    fun onCheckinFail(message:String)
    fun onCheckinSuccess(message: String)
}
