// Stand-in for CameraX (no camera on this machine): one YUV_420_888 frame read from an image file.
package androidx.camera.core

import android.graphics.ImageFormat
import java.nio.ByteBuffer

interface ImageInfo {
    val rotationDegrees: Int
}

class ImageProxy internal constructor(
    val width: Int,
    val height: Int,
    val planes: Array<PlaneProxy>,
    val imageInfo: ImageInfo,
) : AutoCloseable {
    val format: Int = ImageFormat.YUV_420_888

    @Volatile
    var isClosed = false
        private set

    class PlaneProxy internal constructor(val buffer: ByteBuffer, val rowStride: Int, val pixelStride: Int)

    override fun close() {
        isClosed = true
    }

    internal companion object {
        /** Converts ARGB pixels to a YUV_420_888 frame (BT.601), chroma at half resolution. */
        fun fromArgb(argb: IntArray, width: Int, height: Int): ImageProxy {
            val y = ByteArray(width * height)
            val cw = (width + 1) / 2
            val ch = (height + 1) / 2
            val u = ByteArray(cw * ch)
            val v = ByteArray(cw * ch)
            for (row in 0 until height) for (col in 0 until width) {
                val p = argb[row * width + col]
                val r = p shr 16 and 0xff
                val g = p shr 8 and 0xff
                val b = p and 0xff
                y[row * width + col] = ((66 * r + 129 * g + 25 * b + 128 shr 8) + 16).toByte()
                if (row % 2 == 0 && col % 2 == 0) {
                    val i = row / 2 * cw + col / 2
                    u[i] = ((-38 * r - 74 * g + 112 * b + 128 shr 8) + 128).toByte()
                    v[i] = ((112 * r - 94 * g - 18 * b + 128 shr 8) + 128).toByte()
                }
            }
            val planes = arrayOf(
                PlaneProxy(ByteBuffer.wrap(y), width, 1),
                PlaneProxy(ByteBuffer.wrap(u), cw, 1),
                PlaneProxy(ByteBuffer.wrap(v), cw, 1),
            )
            return ImageProxy(width, height, planes, object : ImageInfo {
                override val rotationDegrees = 0
            })
        }
    }
}
