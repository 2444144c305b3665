// Stand-in for ML Kit (its detector runs only on a device): a decoded QR code and its byte-mode payload.
package com.google.mlkit.vision.barcode.common

class Barcode internal constructor(val rawBytes: ByteArray?, val format: Int) {
    companion object {
        const val FORMAT_QR_CODE = 256
    }
}
