// Stand-in for CameraX (no camera on this machine): one YUV_420_888 frame read from an image file.
package androidx.camera.core

import android.graphics.ImageFormat
import android.media.Image
import java.nio.ByteBuffer

/** Marks [ImageProxy.image]: the media image is valid only until the proxy is closed. */
annotation class ExperimentalGetImage

interface ImageInfo {
    val rotationDegrees: Int
}

class ImageProxy internal constructor(private val frame: Image, val imageInfo: ImageInfo) : AutoCloseable {
    @Volatile
    var isClosed = false
        private set

    /** The frame as a media image, while the proxy is open. */
    @ExperimentalGetImage
    val image: Image?
        get() = frame.takeUnless { isClosed }

    override fun close() {
        isClosed = true
        frame.close()
    }

    /** A YUV_420_888 media image: a luma plane and two chroma planes at half resolution. */
    private class YuvImage(private val frameWidth: Int, private val frameHeight: Int, private val framePlanes: Array<Plane>) : Image() {
        init {
            mIsImageValid = true
        }

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = frameWidth
        override fun getHeight() = frameHeight
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = framePlanes
        override fun close() {
            mIsImageValid = false
        }
    }

    private class YuvPlane(private val bytes: ByteBuffer, private val stride: Int) : Image.Plane() {
        override fun getRowStride() = stride
        override fun getPixelStride() = 1
        override fun getBuffer() = bytes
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
            val planes = arrayOf<Image.Plane>(
                YuvPlane(ByteBuffer.wrap(y), width),
                YuvPlane(ByteBuffer.wrap(u), cw),
                YuvPlane(ByteBuffer.wrap(v), cw),
            )
            return ImageProxy(YuvImage(width, height, planes), object : ImageInfo {
                override val rotationDegrees = 0
            })
        }
    }
}
