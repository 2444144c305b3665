package com.torrara.cheshmoghab.data.scanner

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Runs the camera for the Receive screen: binds preview and frame analysis (QrFrameListener),
 * turns each decoded QR code into a packet and hands it to [onPacket].
 */
class QrScannerService(val context: Context) {

    companion object {
        /** One ML Kit scanner for QR codes, built on first use (QrScannerProvider case 0). */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val barcodeScanner: Lazy<BarcodeScanner> = lazy(QrScannerProvider(0) as () -> BarcodeScanner)

        /** Channels whose packets are accepted; empty accepts every channel. */
        val allowedChannelIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    }

    /** Ordinals 0, 4, 5 and 6 make QrFrameListener drop frames. */
    enum class ScannerState { IDLE, INITIALIZING, SCANNING, PROCESSING, PAUSED, ERROR, RELEASED }

    /** Per-mode minimum gap between frames handed to the detector: 66 ms, 200 ms, none taken. */
    enum class ScanMode { FAST, BALANCED, PAUSED }

    enum class QualityIssueType { GLARE, BLUR, LOW_LIGHT, OVEREXPOSED, FLICKER, INTERFERENCE }

    sealed class ScanError {
        data class CameraError(val message: String) : ScanError()
        data class DetectionError(val message: String) : ScanError()
        data class ValidationError(val message: String) : ScanError()
        object InterferenceDetected : ScanError()
        object QualityIssue : ScanError()
        object CameraUnavailable : ScanError()
        object PermissionDenied : ScanError()
    }

    data class ScanStatistics(
        val framesProcessed: Long = 0,
        val barcodesDetected: Long = 0,
        val averageLatencyMs: Long = 0,
        val processingErrors: Long = 0,
        val lowQualityFrames: Long = 0,
    )

    internal class RecentPacketKeys(private val service: QrScannerService) :
        java.util.LinkedHashMap<Long, Boolean>(32, 0.75f, true) {
        // LRU cache
        override fun removeEldestEntry(
            eldest: Map.Entry<Long, Boolean>
        ): Boolean {
            // With access order, this keeps only the 24 most recently touched keys.
            return size > 24
        }
    }

    val scannerState = MutableStateFlow(ScannerState.IDLE)
    val scanStatistics = MutableStateFlow(ScanStatistics())
    val scanErrors = MutableSharedFlow<ScanError>(extraBufferCapacity = 16)
    val frameQuality = MutableStateFlow<TvScanOptimizer.FrameQuality?>(null)
    private val _scanMode = MutableStateFlow(ScanMode.FAST)
    val scanMode: StateFlow<ScanMode> = _scanMode.asStateFlow()
    val adaptiveEnabled = MutableStateFlow(true)

    var onQualityIssue: ((QualityIssueType, String) -> Unit)? = null
    var onPacket: ((PacketValidator.RawPacket) -> Unit)? = null

    var cameraProvider: ProcessCameraProvider? = null
    var camera: Camera? = null
    var preview: Preview? = null
    var executor: Executor? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var previewView: PreviewView? = null
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val lastFrameAt = AtomicLong(0)
    val lastSubmitAt = AtomicLong(0)
    val lastScanTime = AtomicLong(0)
    val analysisInFlight = AtomicBoolean(false)
    @Volatile var previousFrameTime = 0L
    @Volatile var adaptiveIntervalMs = 66L
    @Volatile var lastIntervalUpdate = 0L
    val intervalLock = Any()
    val frameIntervals = ArrayDeque<Long>()
    val maxIntervalSamples = 30
    private val recentPacketKeys = RecentPacketKeys(this)

    fun setMode(mode: ScanMode) {
        _scanMode.value = mode
    }

    suspend fun startScanning(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner
    ) {
        try {
            // The provider lookup blocks, so it runs on IO. bindCamera needs cameraProvider
            // assigned first.
            cameraProvider = withContext(Dispatchers.IO) {
                cameraProviderTimeout()
            }
            bindCamera(previewView, lifecycleOwner)
        } catch (e: TimeoutCancellationException) {
            // This catch must stay above the generic one. A timeout is also an Exception and would
            // otherwise get the generic message.
            scannerState.value = ScannerState.ERROR
            emitError(ScanError.CameraError("Camera initialization timed out"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            scannerState.value = ScannerState.ERROR
            emitError(ScanError.CameraError("Failed to initialize camera: ${e.message}"))
        }
    }

    internal suspend fun cameraProviderTimeout(): ProcessCameraProvider {
        // After 5000 ms this throws TimeoutCancellationException, which startScanning reports as a
        // camera error.
        return withTimeout(5000) { cameraProviderFetch() }
    }

    internal suspend fun cameraProviderFetch(): ProcessCameraProvider {
        // get() blocks the thread until the provider is ready. startScanning runs it on
        // Dispatchers.IO.
        return runInterruptible { ProcessCameraProvider.getInstance(context).get() }
    }

    /** Binds preview and frame analysis to the owner's lifecycle; frames then reach QrFrameListener. */
    fun bindCamera(previewView: PreviewView, lifecycleOwner: LifecycleOwner) {
        val provider = cameraProvider ?: return
        val analysisExecutor = executor ?: Executors.newSingleThreadExecutor().also { executor = it }
        val newPreview = Preview.Builder().build()
        newPreview.setSurfaceProvider(previewView.surfaceProvider)
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(analysisExecutor, QrFrameListener(this))
        provider.unbindAll()
        camera = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, newPreview, analysis)
        preview = newPreview
        imageAnalysis = analysis
        this.previewView = previewView
        scannerState.value = ScannerState.SCANNING
    }

    /** Resumes scanning after a pause: the preview shows again and frames are analysed. */
    fun startListening() {
        if (scanMode.value == ScanMode.PAUSED) setMode(ScanMode.FAST)
        preview?.setSurfaceProvider(previewView?.surfaceProvider)
    }

    fun release() {
        scannerState.value = ScannerState.RELEASED
        imageAnalysis?.clearAnalyzer()
        cameraProvider?.unbindAll()
        (executor as? ExecutorService)?.shutdown()
        scope.cancel()
    }

    fun reportError(error: ScanError) {
        scope.launch { emitError(error) }
    }

    private suspend fun emitError(error: ScanError) {
        // Every scanner error reaches observers through the scanErrors stream.
        scanErrors.emit(error)
    }

    internal suspend fun handleFrameQualityIssue(
        type: QualityIssueType,
        message: String
    ) {
        // Notify any observing UI components about the quality issue,
        // so the UI can show tips without stopping the scanner
        onQualityIssue?.invoke(type, message)
    }

    internal suspend fun processFrame(quality: TvScanOptimizer.FrameQuality) {
        // The frame quality is received here but triggers no further work
    }

    /**
     * One QR code's payload: the same packet (broadcast id and index of its 32-byte header) seen in
     * recent frames is skipped, packets of channels not allowed are dropped, and a valid packet
     * goes to [onPacket].
     */
    fun processBarcode(barcode: Barcode) {
        val bytes = barcode.rawBytes ?: return
        if (bytes.size >= 32) {
            val header = ByteBuffer.wrap(bytes)
            val key = header.getLong(16) * 31 + header.getInt(24)
            if (synchronized(recentPacketKeys) { recentPacketKeys.put(key, true) } != null) return
        }
        when (val result = PacketValidator.parse(bytes)) {
            is PacketValidator.ValidationResult.Valid -> {
                val packet = result.packet
                if (allowedChannelIds.isNotEmpty() && packet.channelId !in allowedChannelIds) return
                onPacket?.invoke(packet)
            }
            else -> reportError(ScanError.ValidationError(result.toString()))
        }
    }
}
