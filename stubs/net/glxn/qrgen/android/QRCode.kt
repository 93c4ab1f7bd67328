// Stand-in for QRGen's QRCode (net.glxn.qrgen.android): from(text).withSize(w, h).file() draws the
// text's QR code with zxing core (QRCodeWriter) into a Bitmap and writes it to a temporary PNG file.
package net.glxn.qrgen.android

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream

class QRCode private constructor(private val text: String) {
    private var width = 125
    private var height = 125

    fun withSize(width: Int, height: Int): QRCode {
        this.width = width
        this.height = height
        return this
    }

    fun file(): File {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        val file = File.createTempFile("QRCode", ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        @JvmStatic
        fun from(text: String) = QRCode(text)
    }
}
