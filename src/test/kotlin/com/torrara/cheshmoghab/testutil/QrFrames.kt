package com.torrara.cheshmoghab.testutil

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

/** Camera pictures of a TV showing QR codes, for the camera stand-in (cheshmoghab.camera.dir). */
object QrFrames {
    /** Writes one PNG per payload (byte-mode QR, grey on dark grey like a photographed screen) and points the camera at them. */
    fun show(payloads: List<ByteArray>): File {
        val dir = Files.createTempDirectory("camera").toFile()
        payloads.forEachIndexed { i, bytes -> ImageIO.write(image(bytes), "png", File(dir, "frame%03d.png".format(i))) }
        System.setProperty(ProcessCameraProvider.DIR_PROPERTY, dir.path)
        return dir
    }

    private fun image(bytes: ByteArray, scale: Int = 3): BufferedImage {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "ISO-8859-1",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.L,
            EncodeHintType.MARGIN to 4,
        )
        val matrix = QRCodeWriter().encode(String(bytes, Charsets.ISO_8859_1), BarcodeFormat.QR_CODE, 0, 0, hints)
        val image = BufferedImage(matrix.width * scale, matrix.height * scale, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until image.height) for (x in 0 until image.width) {
            image.setRGB(x, y, if (matrix[x / scale, y / scale]) 0x282828 else 0xc8c8c8)
        }
        return image
    }
}
