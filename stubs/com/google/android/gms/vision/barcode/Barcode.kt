// Stand-in for Google Play services' vision Barcode (com.google.android.gms.vision.barcode), the
// result type of the MaterialBarcodeScanner stand-in: rawValue is the scanned text.
package com.google.android.gms.vision.barcode

class Barcode(@JvmField val rawValue: String)
