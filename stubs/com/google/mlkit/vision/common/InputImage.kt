// Stand-in for ML Kit (its detector runs only on a device): the luma of a camera frame handed to the scanner.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(internal val luma: ByteArray, val width: Int, val height: Int) {
    companion object {
        /** Copies the luma plane (plane 0) of a YUV_420_888 image, whatever its strides; QR reading needs no rotation. */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes[0]
            val buffer = plane.buffer
            val luma = ByteArray(image.width * image.height)
            for (row in 0 until image.height) for (col in 0 until image.width) {
                luma[row * image.width + col] = buffer.get(row * plane.rowStride + col * plane.pixelStride)
            }
            return InputImage(luma, image.width, image.height)
        }
    }
}
