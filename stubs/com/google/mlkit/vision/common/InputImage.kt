// Stand-in for ML Kit (its detector runs only on a device): an NV21 frame handed to the scanner.
package com.google.mlkit.vision.common

class InputImage private constructor(
    internal val bytes: ByteArray,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int,
) {
    companion object {
        const val IMAGE_FORMAT_NV21 = 17

        @JvmStatic
        fun fromByteArray(bytes: ByteArray, width: Int, height: Int, rotationDegrees: Int, format: Int): InputImage {
            require(format == IMAGE_FORMAT_NV21 && bytes.size >= width * height) { "Unsupported image" }
            return InputImage(bytes, width, height, rotationDegrees)
        }
    }
}
