// Stand-in for CameraX (no camera on this machine): once bound, the camera shows the image files of
// the folder named by the system property cheshmoghab.camera.dir, one after another, over and over.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

class ProcessCameraProvider private constructor() {
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera-stand-in").apply { isDaemon = true } }
    private var feeding: ScheduledFuture<*>? = null

    /**
     * The owner and selector are ignored, so frames run until unbindAll rather than following the
     * owner's lifecycle. Binding again replaces the earlier use cases, while CameraX would add to
     * them.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        val preview = useCases.filterIsInstance<Preview>().firstOrNull()
        val analysis = useCases.filterIsInstance<ImageAnalysis>().firstOrNull()
        var shot = 0
        var pending: ImageProxy? = null
        synchronized(this) {
            feeding?.cancel(false)
            feeding = clock.scheduleWithFixedDelay({
                val files = System.getProperty(DIR_PROPERTY)?.let { File(it).listFiles() }
                    ?.filter { it.isFile }?.sortedBy { it.name }.orEmpty()
                val image = files.takeIf { it.isNotEmpty() }?.let { ImageIO.read(it[shot++ % it.size]) }
                    ?: return@scheduleWithFixedDelay
                val argb = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
                preview?.surfaceProvider?.onFrame(Bitmap.createBitmap(argb, image.width, image.height, Bitmap.Config.ARGB_8888))
                // Like KEEP_ONLY_LATEST: a new frame goes to the analyzer only once it closed the last one.
                val (executor, analyzer) = analysis?.analyzer ?: return@scheduleWithFixedDelay
                if (pending?.isClosed == false) return@scheduleWithFixedDelay
                val frame = ImageProxy.fromArgb(argb, image.width, image.height)
                pending = frame
                executor.execute { analyzer.analyze(frame) }
            }, 0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS)
        }
        return object : Camera {
            override val cameraControl = object : CameraControl {
                // Torch requests do nothing here, while CameraX switches the torch.
                override fun enableTorch(torch: Boolean) = Unit
            }
        }
    }

    fun unbindAll() {
        synchronized(this) {
            feeding?.cancel(false)
            feeding = null
        }
    }

    companion object {
        const val DIR_PROPERTY = "cheshmoghab.camera.dir"
        private const val FRAME_INTERVAL_MS = 250L
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): Future<ProcessCameraProvider> = CompletableFuture.completedFuture(instance)
    }
}
