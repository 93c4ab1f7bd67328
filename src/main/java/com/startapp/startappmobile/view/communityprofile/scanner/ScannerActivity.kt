/*
 * Hosts a full-screen ZXing camera scanner and sends each decoded code, with the ID of the
 * community passed in the intent, to the presenter's check-in request. The camera starts in
 * onResume, so it restarts each time the screen returns to the foreground. After each result the
 * preview resumes, so scanning goes on until the activity closes.
 */
package com.startapp.startappmobile.view.communityprofile.scanner

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.google.zxing.Result
import com.startapp.startappmobile.data.local.KomunitasByUser
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.jetbrains.anko.toast

class ScannerActivity : AppCompatActivity(), ScannerView, ZXingScannerView.ResultHandler{
    var mScannerView:ZXingScannerView? = null
    lateinit var komunitas:KomunitasByUser
    private lateinit var presenter: ScannerPresenter
    override fun handleResult(result: Result?) {
        Log.v("SCANNERACTIVITY", result?.text)
        // If the scan yields no text, the string "0" is sent as the ticket ID; the community ID is
        // always taken from the intent extra.
        presenter.checkIn(komunitas.ID.toString(), result?.text?:"0")
        // The scanner hands over one result per preview, so resuming here lets the next code reach
        // handleResult.
        mScannerView?.resumeCameraPreview(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mScannerView = ZXingScannerView(this)
        setContentView(mScannerView)
        mScannerView?.setResultHandler(this)

        // A missing "komunitas" extra throws here, so the activity never runs without a community.
        komunitas = intent?.getParcelableExtra<KomunitasByUser>("komunitas")?: throw NullPointerException()

        presenter = ScannerPresenter()
        onAttach()

    }
    override fun onPause() {
        super.onPause()
        mScannerView?.stopCamera()
    }

    override fun onResume() {
        super.onResume()

        // The activity stays open only while isFirst is true, which is its initial value; onStart
        // applies the same check.
        if(!isFirst)finish()
        mScannerView?.setResultHandler(this)
        mScannerView?.startCamera()

    }
    override fun onStart() {
        super.onStart()

        if(!isFirst)finish()

    }
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        onDetach()
        super.onDestroy()
    }

    override fun onAttach() {
        presenter.onAttach(this)
    }

    override fun onDetach() {
        presenter.onDetach()
    }

    override fun onCheckinSuccess(message: String) {
        toast(message)
    }

    override fun onCheckinFail(message: String) {
        toast(message)
    }
    var isFirst = true
}
