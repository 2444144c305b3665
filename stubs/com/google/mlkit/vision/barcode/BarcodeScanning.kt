// Stand-in for ML Kit (its detector runs only on a device): QR codes are decoded by ZXing and the
// results come back through a real play-services Task.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ResultMetadataType
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors

interface BarcodeScanner {
    fun process(image: InputImage): Task<List<Barcode>>
}

class BarcodeScannerOptions private constructor(internal val formats: Int) {
    class Builder {
        private var formats = 0
        fun setBarcodeFormats(format: Int) = apply { formats = format }
        fun build() = BarcodeScannerOptions(formats)
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = ZxingScanner(options)

    private class ZxingScanner(private val options: BarcodeScannerOptions) : BarcodeScanner {
        private val worker = Executors.newSingleThreadExecutor { Thread(it, "barcode-stand-in").apply { isDaemon = true } }
        private val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.TRY_HARDER to true,
        )

        override fun process(image: InputImage): Task<List<Barcode>> {
            val source = TaskCompletionSource<List<Barcode>>()
            worker.execute {
                try {
                    // Only QR codes are ever read, and none at all when the options leave out the
                    // QR format. ML Kit detects each format set in the options.
                    source.setResult(if (options.formats and Barcode.FORMAT_QR_CODE == 0) emptyList() else decode(image))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            return source.task
        }

        private fun decode(image: InputImage): List<Barcode> {
            val luma = PlanarYUVLuminanceSource(image.luma, image.width, image.height, 0, 0, image.width, image.height, false)
            val bitmap = BinaryBitmap(HybridBinarizer(luma))
            val results = try {
                QRCodeMultiReader().decodeMultiple(bitmap, hints)
            } catch (e: NotFoundException) {
                return emptyList()
            }
            return results.map { result ->
                // The byte-mode payload, not ZXing's raw codewords.
                val payload = (result.resultMetadata?.get(ResultMetadataType.BYTE_SEGMENTS) as? List<*>)
                    ?.filterIsInstance<ByteArray>()
                    ?.fold(ByteArrayOutputStream()) { out, segment -> out.apply { write(segment) } }?.toByteArray()
                // Only the raw bytes and the format are filled in. ML Kit's Barcode also gives the
                // decoded text, corner points and bounding box.
                Barcode(payload, Barcode.FORMAT_QR_CODE)
            }
        }
    }
}
