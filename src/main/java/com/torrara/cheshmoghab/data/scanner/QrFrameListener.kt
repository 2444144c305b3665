/*
 * Acts as the CameraX frame analyzer for the QR scanner and also as the ML Kit success and failure
 * listener, taking its role from what `target` holds. Each camera frame must pass a chain of gates
 * before any work is done: the scanner state, a 50 ms minimum gap, a per-mode submit throttle and
 * a single in-flight flag. With adaptive scanning on, the luma plane is measured for brightness,
 * glare and sharpness, and on every 15th frame also for contrast, interference, flicker and
 * exposure. The result is published to the service and can raise a quality issue or drop the
 * frame. Frames that survive are rotated and handed to the shared barcode scanner, with new
 * listener instances for success and failure and a completion handler that closes the frame and
 * clears the in-flight flag.
 */
package com.torrara.cheshmoghab.data.scanner

import android.graphics.ImageFormat
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.torrara.cheshmoghab.data.fountain.FountainScanCallback
import com.torrara.cheshmoghab.data.scanner.QrScannerService.QualityIssueType
import com.torrara.cheshmoghab.data.scanner.TvScanOptimizer.ExposureRecommendation
import com.torrara.cheshmoghab.data.scanner.TvScanOptimizer.FrameMetrics
import com.torrara.cheshmoghab.data.scanner.TvScanOptimizer.FrameQuality
import com.torrara.cheshmoghab.data.scanner.TvScanOptimizer.FrameQuality.RejectionReason
import com.torrara.cheshmoghab.data.scanner.TvScanOptimizer.InterferenceResult
import com.torrara.cheshmoghab.data.scanner.TvScanOptimizer.InterferenceType
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.common.InputImage
import kotlin.math.abs
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One class serves three roles set by the constructor argument: as analyzer and as failure
 * listener it expects a QrScannerService as target, and as success listener it expects a
 * FountainScanCallback. A target of the wrong type fails with ClassCastException when the callback
 * runs.
 */
class QrFrameListener(val target: Any) : ImageAnalysis.Analyzer, OnFailureListener, OnSuccessListener<Any?> {

    /**
     * Forwards the barcode result, which may be null, unchanged to the callback built for this
     * frame in analyze.
     */
    override fun onSuccess(result: Any?) {
        (target as FountainScanCallback).invoke(result)
    }

    @OptIn(markerClass = [ExperimentalGetImage::class])
    override fun analyze(imageProxy: ImageProxy) {
        // The analyzer instance must be created with the service as its target, because all shared
        // timing, flags and flows are read from it.
        val service = target as QrScannerService
        // Frames are dropped in these scanner states (by ordinal) and while scanning is paused
        val stateOrdinal = service.scannerState.value.ordinal
        if (stateOrdinal == 0 || stateOrdinal == 4 || stateOrdinal == 5 || stateOrdinal == 6 ||
            service.scanMode.value == QrScannerService.ScanMode.PAUSED
        ) {
            // Early exits close the ImageProxy so CameraX can reuse the buffer and deliver further
            // frames.
            imageProxy.close(); return
        }

        val now = System.currentTimeMillis()
        // This first gate drops frames that arrive less than 50 ms after the last accepted one.
        // lastFrameAt only moves forward once the submit throttle below has also passed.
        if (now - service.lastFrameAt.get() < 50L) { imageProxy.close(); return }
        val lastSubmit = service.lastSubmitAt.get()
        // Throttle per scan mode (by ordinal)
        val adaptiveThrottle = if (service.adaptiveEnabled.value) when (service.scanMode.value.ordinal) {
            // Adaptive timing uses the measured camera interval with a floor of 66 ms in mode 0,
            // or doubles it with a 200 ms floor in mode 1. For example, an estimate of 40 ms gives
            // 66 ms and an estimate of 150 ms gives 300 ms.
            0 -> maxOf(service.adaptiveIntervalMs, 66L)
            1 -> maxOf(service.adaptiveIntervalMs * 2, 200L)
            // Long.MAX_VALUE makes the throttle test always true, so in this mode every frame is
            // dropped there.
            2 -> Long.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        } else when (service.scanMode.value.ordinal) {
            0 -> 66L
            1 -> 200L
            2 -> Long.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
        // The comparison is with the time of the last hand-off to the barcode scanner, not with
        // the last received frame.
        if (now - lastSubmit < adaptiveThrottle) { imageProxy.close(); return }
        service.lastFrameAt.set(now)
        // Only one frame may be in analysis at a time. The flag is cleared for frames without an
        // image, for frames dropped for very low quality, and when ML Kit completes.
        if (!service.analysisInFlight.compareAndSet(false, true)) { imageProxy.close(); return }

        val mediaImage = imageProxy.image ?: run {
            // Without a media image there is nothing to scan. The in-flight flag taken above must
            // be released here, or no later frame could pass the compare-and-set.
            service.analysisInFlight.set(false); imageProxy.close(); return
        }

        val currentTime = System.currentTimeMillis()
        val prevTime = service.previousFrameTime

        // The first frame only records its timestamp. From the second frame on, the gap between
        // frames that got through the gates is added to the interval window.
        if (prevTime > 0) {
            val interval = currentTime - prevTime
            // intervalLock guards the interval deque, whose size is capped at maxIntervalSamples
            // by dropping the oldest entries.
            synchronized(service.intervalLock) {
                service.frameIntervals.addLast(interval)
                while (service.frameIntervals.size > service.maxIntervalSamples) {
                    service.frameIntervals.removeFirst()
                }
                // The adaptive interval is re-estimated only from at least five samples and at
                // most once per second, so it changes slowly even at high frame rates.
                if (service.frameIntervals.size >= 5 && (currentTime - service.lastIntervalUpdate) >= 1000L) {
                    service.adaptiveIntervalMs = TvScanOptimizer.estimateInterval(service.frameIntervals)
                    service.lastIntervalUpdate = currentTime
                }
            }
        }
        service.previousFrameTime = currentTime

        if (service.adaptiveEnabled.value) {
            // A non-YUV frame gets a zero-score, failed quality with INVALID_FORMAT, and no pixels
            // are read.
            val quality = if (mediaImage.format != ImageFormat.YUV_420_888) {
                FrameQuality(
                    0f, false, 0f, 0.0, 0f, 0f, RejectionReason.INVALID_FORMAT,
                    false, 0f, 0.0, 0, false
                )
            } else {
                // frameCounter only increases here, so full analysis runs on the 15th, 30th, 45th
                // and later YUV frames analysed with adaptive mode on.
                TvScanOptimizer.frameCounter++
                // Every 15th frame gets the full analysis, the others a cheap sampled one
                val fullAnalysis = TvScanOptimizer.frameCounter % 15 == 0
                // Only plane 0, the luma plane of YUV_420_888, is read.
                val plane = mediaImage.planes[0]
                val buffer = plane.buffer
                val previous = TvScanOptimizer.lastQuality
                if (!fullAnalysis) {
                    val width = mediaImage.width
                    val height = mediaImage.height
                    val rowStride = plane.rowStride
                    buffer.rewind()
                    val capacity = buffer.capacity()
                    // Sharpness is measured on the central half of the frame
                    val margin = (1f - 0.5f) / 2
                    // With margin 0.25, a 640x480 frame gives columns 160 to 480 and rows 120 to
                    // 360. The bounds stay at least one pixel inside the frame so that each
                    // Laplacian point has all four neighbours.
                    val left = maxOf(1, (width * margin).toInt())
                    val right = minOf(width - 1, (width * (1f - margin)).toInt())
                    val top = maxOf(1, (height * margin).toInt())
                    val bottom = minOf(height - 1, (height * (1f - margin)).toInt())
                    // In that example top is 120, so topAligned is true: the sharpness rows match
                    // the 8-pixel glare rows and are read in the main loop. Otherwise the separate
                    // loop after it samples the centre.
                    val topAligned = top % 8 == 0
                    var sampleCount = 0
                    var glareCount = 0
                    var lumaSum = 0L
                    var lumaCount = 0
                    var laplacianSum = 0L
                    var laplacianSquares = 0L
                    var laplacianCount = 0
                    // Glare is counted on every 8th pixel of every 8th row, and mean brightness on
                    // every 16th pixel of every 16th row. Indices past the buffer capacity are
                    // skipped, so a short buffer lowers the sample counts instead of throwing.
                    for (y in 0 until height step 8) {
                        val rowOffset = y * rowStride
                        val sampleLuma = y % 16 == 0
                        // When the centre area lines up with the 8px grid, sharpness is sampled in the same pass
                        val sampleSharpness = topAligned && y >= top && y < bottom && (y - top) % 8 == 0
                        for (x in 0 until width step 8) {
                            val index = rowOffset + x
                            if (index < capacity) {
                                // A luma value of 252 or more counts as glare.
                                if ((buffer.get(index).toInt() and 0xff) >= 252) glareCount++
                                sampleCount++
                            }
                            if (sampleLuma && x % 16 == 0) {
                                val lumaIndex = rowOffset + x
                                if (lumaIndex < capacity) {
                                    lumaSum += (buffer.get(lumaIndex).toInt() and 0xff).toLong()
                                    lumaCount++
                                }
                            }
                        }
                        if (sampleSharpness) {
                            for (x in left until right step 8) {
                                // This is a discrete Laplacian: four times the centre minus the
                                // four neighbours. Its variance over the centre is the sharpness
                                // measure, and a higher value means more edge detail.
                                val laplacian = (TvScanOptimizer.lumaAt(buffer, x, y, rowStride) * 4 -
                                    TvScanOptimizer.lumaAt(buffer, x, y - 1, rowStride) -
                                    TvScanOptimizer.lumaAt(buffer, x, y + 1, rowStride) -
                                    TvScanOptimizer.lumaAt(buffer, x - 1, y, rowStride) -
                                    TvScanOptimizer.lumaAt(buffer, x + 1, y, rowStride)).toLong()
                                laplacianSum += laplacian
                                laplacianSquares += laplacian * laplacian
                                laplacianCount++
                            }
                        }
                    }
                    if (!topAligned) {
                        for (y in top until bottom step 8) {
                            for (x in left until right step 8) {
                                val laplacian = (TvScanOptimizer.lumaAt(buffer, x, y, rowStride) * 4 -
                                    TvScanOptimizer.lumaAt(buffer, x, y - 1, rowStride) -
                                    TvScanOptimizer.lumaAt(buffer, x, y + 1, rowStride) -
                                    TvScanOptimizer.lumaAt(buffer, x - 1, y, rowStride) -
                                    TvScanOptimizer.lumaAt(buffer, x + 1, y, rowStride)).toLong()
                                laplacianSum += laplacian
                                laplacianSquares += laplacian * laplacian
                                laplacianCount++
                            }
                        }
                    }
                    val brightness = if (lumaCount > 0) lumaSum.toFloat() / lumaCount else 0f
                    val glareRatio = if (sampleCount > 0) glareCount.toFloat() / sampleCount else 0f
                    // Fewer than 64 Laplacian samples give a default sharpness of exactly 40.0,
                    // which passes the blur threshold. Otherwise the variance is the sum of
                    // squares over n minus the squared mean, and abs keeps a small negative
                    // rounding result from going below zero.
                    val sharpness = if (laplacianCount < 64) {
                        40.0
                    } else {
                        val n = laplacianCount.toDouble()
                        val mean = laplacianSum / n
                        abs(laplacianSquares / n - mean * mean)
                    }
                    // exposureOk needs a mean luma between 80 and 200 and at most a quarter of
                    // samples in glare. Brightness 70, for example, fails here although none of
                    // the rejection reasons below applies, so the frame fails with a null reason.
                    val exposureOk = brightness in 80f..200f && glareRatio <= 0.25f
                    // An acceptable quick frame scores 0.9; otherwise the previous score is
                    // reused, or 0.5 when there is none. Passed is just exposureOk, so a blurry
                    // frame with good exposure still passes, with TOO_BLURRY as its reason.
                    val acceptable = exposureOk && sharpness >= 40.0
                    // Values the quick pass does not measure are carried over from the last assessment
                    FrameQuality(
                        if (acceptable) 0.9f else previous?.score ?: 0.5f,
                        exposureOk,
                        glareRatio,
                        sharpness,
                        brightness,
                        previous?.contrast ?: 1.5f,
                        when {
                            // The first match wins, checked in the order dark, bright, glare,
                            // blurry.
                            brightness < 50f -> RejectionReason.TOO_DARK
                            brightness > 220f -> RejectionReason.TOO_BRIGHT
                            glareRatio > 0.25f -> RejectionReason.TOO_MUCH_GLARE
                            sharpness < 40.0 -> RejectionReason.TOO_BLURRY
                            else -> null
                        },
                        previous?.interferenceDetected ?: false,
                        previous?.interferenceConfidence ?: 0f,
                        previous?.noiseVariance ?: 0.0,
                        previous?.exposureAdjustment ?: 0,
                        previous?.flickerDetected ?: false
                    ).also { TvScanOptimizer.lastQuality = it }
                } else {
                    val rowStride = plane.rowStride
                    val pixelStride = plane.pixelStride
                    val width = mediaImage.width
                    val height = mediaImage.height
                    buffer.rewind()
                    var lumaSum = 0L
                    var minLuma = 255
                    var glareCount = 0
                    var sampleCount = 0
                    var maxLuma = 0
                    // The full pass samples every 4th pixel of every 4th row, using pixelStride
                    // for the column offset. It also tracks the minimum and maximum luma for
                    // contrast.
                    for (y in 0 until height step 4) {
                        for (x in 0 until width step 4) {
                            val index = x * pixelStride + y * rowStride
                            if (index < buffer.capacity()) {
                                val luma = buffer.get(index).toInt() and 0xff
                                lumaSum += luma.toLong()
                                minLuma = minOf(minLuma, luma)
                                maxLuma = maxOf(maxLuma, luma)
                                if (luma >= 252) glareCount++
                                sampleCount++
                            }
                        }
                    }
                    val brightness = if (sampleCount > 0) lumaSum.toFloat() / sampleCount else 0f
                    val glareRatio = if (sampleCount > 0) glareCount.toFloat() / sampleCount else 0f
                    // Contrast is maximum luma over minimum luma, for example 200/40 = 5.0. When
                    // the darkest sample is 0, the division is skipped and contrast equals the
                    // maximum luma.
                    var contrast = maxLuma.toFloat()
                    if (minLuma > 0) contrast /= minLuma.toFloat()

                    buffer.rewind()
                    // Sharpness is measured on the central half of the frame
                    val margin = (1f - 0.5f) / 2
                    val left = (width * margin).toInt()
                    val right = (width * (1f - margin)).toInt()
                    var laplacianSum = 0L
                    var laplacianSquares = 0L
                    var laplacianCount = 0
                    // This covers the same central half as the quick pass but samples every 2
                    // pixels. A 640x480 frame gives 120 rows by 160 columns, which is 19200
                    // points.
                    for (y in maxOf(1, (margin * height).toInt()) until minOf(height - 1, (height * (1f - margin)).toInt()) step 2) {
                        for (x in maxOf(1, left) until minOf(width - 1, right) step 2) {
                            val laplacian = (TvScanOptimizer.lumaAt(buffer, x, y, rowStride) * 4 -
                                TvScanOptimizer.lumaAt(buffer, x, y - 1, rowStride) -
                                TvScanOptimizer.lumaAt(buffer, x, y + 1, rowStride) -
                                TvScanOptimizer.lumaAt(buffer, x - 1, y, rowStride) -
                                TvScanOptimizer.lumaAt(buffer, x + 1, y, rowStride)).toLong()
                            laplacianSum += laplacian
                            laplacianSquares += laplacian * laplacian
                            laplacianCount++
                        }
                    }
                    // Below 1000 samples the default of 40.0 is used, as in the quick pass.
                    val sharpness = if (laplacianCount < 1000) {
                        40.0
                    } else {
                        val n = laplacianCount.toDouble()
                        val mean = laplacianSum / n
                        abs(laplacianSquares / n - mean * mean)
                    }
                    val metrics = FrameMetrics(glareRatio, sharpness, brightness, contrast)

                    // The score starts from glare and is then multiplied down for each problem.
                    // reason keeps the first problem found, in the order glare, blur, dark or
                    // bright, contrast, interference, flicker.
                    var score: Float
                    var reason: RejectionReason?
                    if (glareRatio > 0.25f) {
                        reason = RejectionReason.TOO_MUCH_GLARE
                        score = 0.2f
                    } else {
                        score = 1f - glareRatio * 0.5f
                        reason = null
                    }
                    if (sharpness < 40.0) {
                        // Blur scales the score linearly, so a sharpness of 20 halves it.
                        score *= (sharpness / 40.0).toFloat()
                        if (reason == null) reason = RejectionReason.TOO_BLURRY
                    }
                    // For example, glare 0.1 gives 0.95, sharpness 20 halves it to 0.475, and
                    // brightness 40 halves it again to 0.2375, while the reason stays TOO_BLURRY.
                    if (brightness < 50f) {
                        score *= 0.5f
                        if (reason == null) reason = RejectionReason.TOO_DARK
                    } else if (brightness > 220f) {
                        score *= 0.7f
                        if (reason == null) reason = RejectionReason.TOO_BRIGHT
                    }
                    // Contrast below 1.5 multiplies the score by 0.6 and names LOW_CONTRAST only
                    // if no earlier reason was found.
                    if (contrast < 1.5f) {
                        score *= 0.6f
                        if (reason == null) reason = RejectionReason.LOW_CONTRAST
                    }

                    // Interference is re-measured every 30th frame, otherwise the last result is reused
                    val interference = if (TvScanOptimizer.frameCounter % 30 != 0 && TvScanOptimizer.lastInterference != null) {
                        // Full analysis runs on multiples of 15, so the last result is reused on
                        // frames 15, 45 and 75. A fresh measurement is taken on frames 30, 60 and
                        // 90, or whenever no earlier result exists.
                        TvScanOptimizer.lastInterference
                            ?: InterferenceResult(false, 0f, InterferenceType.NONE, 0.0, 0f, "")
                    } else {
                        val detected = if (mediaImage.format != ImageFormat.YUV_420_888) {
                            InterferenceResult(false, 0f, InterferenceType.NONE, 0.0, 0f, "")
                        } else {
                            val lumaPlane = mediaImage.planes[0]
                            val lumaBuffer = lumaPlane.buffer
                            val planeWidth = mediaImage.width
                            val planeHeight = mediaImage.height
                            val planeRowStride = lumaPlane.rowStride
                            lumaBuffer.rewind()
                            var noiseCount = 0
                            var noiseSum = 0L
                            var noiseSquares = 0L
                            // Noise is the variance of the absolute Laplacian over every 4th pixel
                            // of every 4th row, skipping only the outermost pixel ring.
                            for (y in 1 until planeHeight - 1 step 4) {
                                for (x in 1 until planeWidth - 1 step 4) {
                                    val laplacian = abs(
                                        TvScanOptimizer.lumaAt(lumaBuffer, x, y, planeRowStride) * 4 -
                                            TvScanOptimizer.lumaAt(lumaBuffer, x - 1, y, planeRowStride) -
                                            TvScanOptimizer.lumaAt(lumaBuffer, x + 1, y, planeRowStride) -
                                            TvScanOptimizer.lumaAt(lumaBuffer, x, y - 1, planeRowStride) -
                                            TvScanOptimizer.lumaAt(lumaBuffer, x, y + 1, planeRowStride)
                                    ).toLong()
                                    noiseSum += laplacian
                                    noiseSquares += laplacian * laplacian
                                    noiseCount++
                                }
                            }
                            val noiseVariance = if (noiseCount == 0) {
                                0.0
                            } else {
                                val n = noiseCount.toDouble()
                                val mean = noiseSum / n
                                noiseSquares / n - mean * mean
                            }

                            lumaBuffer.rewind()
                            // Mean brightness difference between rows two lines apart reveals line patterns
                            var rowDiffSum = 0.0
                            var rowPairs = 0
                            // For every 4th row starting at row 2, the mean of every 8th pixel is
                            // compared with the same pixels two rows up.
                            for (y in 2 until planeHeight - 2 step 4) {
                                var rowSum = 0L
                                var previousRowSum = 0L
                                var samples = 0
                                for (x in 0 until planeWidth step 8) {
                                    rowSum += TvScanOptimizer.lumaAt(lumaBuffer, x, y, planeRowStride).toLong()
                                    previousRowSum += TvScanOptimizer.lumaAt(lumaBuffer, x, y - 2, planeRowStride).toLong()
                                    samples++
                                }
                                if (samples > 0) {
                                    val n = samples.toDouble()
                                    rowDiffSum += abs(rowSum / n - previousRowSum / n)
                                    rowPairs++
                                }
                            }
                            // lineScore is the average row difference divided by 40 and clamped to
                            // 0..1. An average of 16 gives 0.4, which means INTERLACING, and an
                            // average of 30 gives 0.75, which means HORIZONTAL_LINES.
                            val lineScore = if (rowPairs == 0) {
                                0f
                            } else {
                                (rowDiffSum / rowPairs / 40.0).coerceIn(0.0, 1.0).toFloat()
                            }

                            // Noise is checked before lines, so any frame with a variance above
                            // 2000 is classed as random noise whatever its line score. The
                            // messages are user-facing Persian text.
                            val (type, confidence, message) = when {
                                noiseVariance > 4000.0 -> Triple(
                                    InterferenceType.RANDOM_NOISE, 1f,
                                    "اختلال شدید سیگنال تشخیص داده شد. ممکن است سیگنال در حال پارازیت باشد."
                                )
                                noiseVariance > 2000.0 -> Triple(
                                    InterferenceType.RANDOM_NOISE, 0.7f,
                                    "نویز در تصویر تشخیص داده شد. کیفیت سیگنال پایین است."
                                )
                                lineScore > 0.6f -> Triple(
                                    InterferenceType.HORIZONTAL_LINES, 0.8f,
                                    "خطوط افقی در تصویر تشخیص داده شد. ممکن است اختلال عمدی باشد."
                                )
                                lineScore > 0.3f -> Triple(
                                    InterferenceType.INTERLACING, 0.4f,
                                    "مشکل اینترلیس در تصویر. سعی کنید فاصله را تغییر دهید."
                                )
                                else -> Triple(InterferenceType.NONE, 0f, "")
                            }
                            val hasInterference = type != InterferenceType.NONE
                            // Interference is only reported after three consecutive frames show it
                            if (hasInterference) {
                                TvScanOptimizer.interferenceStreak++
                            } else {
                                TvScanOptimizer.interferenceStreak = 0
                            }
                            // Confidence, type and measurements are always passed on, but detected
                            // is true and the message non-empty only once the streak reaches
                            // three. The streak counts measurements, not frames, and measurements
                            // are usually 30 frames apart.
                            InterferenceResult(
                                hasInterference && TvScanOptimizer.interferenceStreak >= 3,
                                confidence,
                                type,
                                noiseVariance,
                                lineScore,
                                if (TvScanOptimizer.interferenceStreak >= 3) message else ""
                            )
                        }
                        // The result is stored on TvScanOptimizer so that the full-analysis frames
                        // in between can reuse it.
                        TvScanOptimizer.lastInterference = detected
                        detected
                    }

                    if (interference.detected) {
                        val interferenceConfidence = interference.confidence
                        // A detected interference with confidence 0.8 multiplies the score by 0.6.
                        // A confidence of 0.4 never becomes the reason, because it is not above
                        // 0.5.
                        score *= 1f - interferenceConfidence * 0.5f
                        if (reason == null && interferenceConfidence > 0.5f) {
                            reason = RejectionReason.INTERFERENCE_DETECTED
                        }
                    }

                    // Flicker: large variance of the brightness over the last frames
                    val currentBrightness = metrics.brightness
                    // brightnessLock guards a rolling window of the last 10 brightness values.
                    // Once there are five or more, flicker is flagged when their variance exceeds
                    // 900, which is a standard deviation above 30 luma levels.
                    val flickerDetected = synchronized(TvScanOptimizer.brightnessLock) {
                        val history = TvScanOptimizer.brightnessHistory
                        if (history.size >= 10) history.removeFirst()
                        history.addLast(currentBrightness)
                        if (history.size < 5) {
                            false
                        } else {
                            val mean = history.average()
                            TvScanOptimizer.brightnessHistory.map {
                                val diff = it - mean
                                diff * diff
                            }.average() > 900.0
                        }
                    }
                    if (flickerDetected) {
                        score *= 0.8f
                        if (reason == null) reason = RejectionReason.FLICKER_DETECTED
                    }

                    val recommendation = if (mediaImage.format != ImageFormat.YUV_420_888) {
                        ExposureRecommendation(0, false, 128f, 100..180, "")
                    } else {
                        val lumaPlane = mediaImage.planes[0]
                        val lumaBuffer = lumaPlane.buffer
                        val planeWidth = mediaImage.width
                        val planeHeight = mediaImage.height
                        val planeRowStride = lumaPlane.rowStride
                        lumaBuffer.rewind()
                        var samples = 0
                        var lumaTotal = 0L
                        for (y in 0 until planeHeight step 8) {
                            for (x in 0 until planeWidth step 8) {
                                lumaTotal += TvScanOptimizer.lumaAt(lumaBuffer, x, y, planeRowStride).toLong()
                                samples++
                            }
                        }
                        // The mean is taken over every 8th pixel of every 8th row. Below 85 it
                        // asks for +1 exposure step, or +2 below 50; above 195 it asks for -1, or
                        // -2 above 220. So 70 gives +1 and 230 gives -2.
                        val meanLuma = if (samples > 0) lumaTotal.toFloat() / samples else 128f
                        val (adjustment, message) = when {
                            meanLuma < 85f -> (if (meanLuma < 50f) 2 else 1) to
                                "تصویر تاریک است. نوردهی افزایش یافت."
                            meanLuma > 195f -> (if (meanLuma > 220f) -2 else -1) to
                                "تصویر روشن است. نوردهی کاهش یافت."
                            else -> 0 to ""
                        }
                        // Only the adjustment from this recommendation is copied into the
                        // FrameQuality.
                        ExposureRecommendation(adjustment, adjustment != 0, meanLuma, 100..180, message)
                    }

                    // TOO_DARK, TOO_BRIGHT and INVALID_FORMAT always fail the frame. Interference
                    // fails it only above confidence 0.7: strong noise at 1.0 and horizontal lines
                    // at 0.8 do, but moderate noise at 0.7 does not. Other reasons only lower the
                    // score.
                    val blocking = reason in listOf(
                        RejectionReason.TOO_DARK,
                        RejectionReason.TOO_BRIGHT,
                        RejectionReason.INVALID_FORMAT
                    ) || (reason == RejectionReason.INTERFERENCE_DETECTED && interference.confidence > 0.7f)
                    // In the earlier example, 0.2375 is at least 0.2 and TOO_BLURRY does not
                    // block, so the frame passes and its reason is cleared to null.
                    val passed = score >= 0.2f && !blocking
                    FrameQuality(
                        score.coerceIn(0f, 1f),
                        passed,
                        metrics.glareRatio,
                        metrics.sharpness,
                        metrics.brightness,
                        metrics.contrast,
                        if (passed) null else reason,
                        interference.detected,
                        interference.confidence,
                        interference.noiseVariance,
                        recommendation.adjustment,
                        flickerDetected
                    ).also { TvScanOptimizer.lastQuality = it }
                }
            }
            // The quality is published for every adaptive frame, passed or not, before any drop
            // decision.
            service.frameQuality.value = quality

            if (!quality.passed) {
                // LOW_CONTRAST, INVALID_FORMAT and a null reason raise no issue.
                val (issueType, message) = when (quality.rejectionReason) {
                    RejectionReason.TOO_MUCH_GLARE -> QualityIssueType.GLARE to "انعکاس نور روی صفحه تشخیص داده شد"
                    RejectionReason.TOO_BLURRY -> QualityIssueType.BLUR to "تصویر تار است. گوشی را ثابت نگه دارید"
                    RejectionReason.TOO_DARK -> QualityIssueType.LOW_LIGHT to "تصویر تاریک است. به تلویزیون نزدیک‌تر شوید"
                    RejectionReason.TOO_BRIGHT -> QualityIssueType.OVEREXPOSED to "تصویر بیش از حد روشن است"
                    RejectionReason.FLICKER_DETECTED -> QualityIssueType.FLICKER to "لرزش تصویر تشخیص داده شد"
                    RejectionReason.INTERFERENCE_DETECTED -> QualityIssueType.INTERFERENCE to "اختلال سیگنال تشخیص داده شد"
                    else -> null to null
                }

                if (issueType != null && message != null) {
                    // Issue handling is launched on the service scope so the analyzer thread is
                    // not held up.
                    service.scope.launch { service.handleFrameQualityIssue(issueType, message) }
                }

                // Only failed frames scoring below 0.1 are kept out of barcode scanning; other
                // failed frames are still scanned. This path must clear the in-flight flag and
                // close the frame itself, because no ML Kit completion will follow.
                if (quality.score < 0.1f) {
                    // update performs an atomic read-modify-write on the statistics state.
                    service.scanStatistics.update { it.copy(lowQualityFrames = it.lowQualityFrames + 1) }
                    service.analysisInFlight.set(false)
                    imageProxy.close()
                    return
                }
            }

            // Quick frames copy the last interference fields, so they also launch processFrame
            // until a full pass clears them. This runs alongside normal scanning.
            if (quality.interferenceDetected && quality.interferenceConfidence > 0.5f) {
                service.scope.launch { service.processFrame(quality) }
            }
        }

        var rotationDeg = imageProxy.imageInfo.rotationDegrees
        // Rotation is normalised to 0, 90, 180 or 270 as InputImage requires. For example, -90
        // becomes 270 and 100 becomes 90.
        if (rotationDeg != 0 && rotationDeg != 90 && rotationDeg != 180 && rotationDeg != 270) {
            rotationDeg = ((rotationDeg % 360) + 360) % 360
            rotationDeg = (rotationDeg / 90) * 90
        }

        val inputImage = InputImage.fromMediaImage(mediaImage, rotationDeg)
        val scanStartedAt = System.currentTimeMillis()
        // lastSubmitAt is set before the request, so the per-mode throttle measures from this
        // hand-off.
        service.lastSubmitAt.set(scanStartedAt)

        val ex = service.executor ?: return
        // Each request gets its own success listener, wrapping a FountainScanCallback with this
        // frame's start time. The frame stays open until the completion listener closes it,
        // because the InputImage reads the camera image directly.
        QrScannerService.barcodeScanner.value.process(inputImage)
            .addOnSuccessListener(ex, QrFrameListener(FountainScanCallback(service, scanStartedAt)))
            .addOnFailureListener(ex, QrFrameListener(service))
            .addOnCompleteListener(ex) { imageProxy.close(); service.analysisInFlight.set(false) }
    }

    /**
     * Failures are reported as detection errors unless the scanner has already been released, in
     * which case they are ignored.
     */
    override fun onFailure(failure: Exception) {
        val service = target as QrScannerService
        if (service.scannerState.value != QrScannerService.ScannerState.RELEASED) {
            service.reportError(QrScannerService.ScanError.DetectionError("ML Kit error: ${failure.message}"))
        }
    }
}
