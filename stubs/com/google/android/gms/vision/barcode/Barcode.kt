// Stand-in for Google Play services' vision Barcode (com.google.android.gms.vision.barcode), the
// result type of the MaterialBarcodeScanner stand-in (the app reads nothing from it).
package com.google.android.gms.vision.barcode

class Barcode
