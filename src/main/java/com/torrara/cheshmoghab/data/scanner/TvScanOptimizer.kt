package com.torrara.cheshmoghab.data.scanner

import java.nio.ByteBuffer

/**
 * Shared state of the TV-screen frame analysis that QrFrameListener runs on each camera frame,
 * and the result types it produces.
 */
object TvScanOptimizer {
    @Volatile var frameCounter = 0
    @Volatile var lastQuality: FrameQuality? = null
    @Volatile var lastInterference: InterferenceResult? = null
    @Volatile var interferenceStreak = 0
    val brightnessLock = Any()
    val brightnessHistory = ArrayDeque<Float>()

    /** The camera's frame interval: the median of the recent intervals, kept within 16..1000 ms. */
    fun estimateInterval(intervals: ArrayDeque<Long>): Long =
        intervals.sorted()[intervals.size / 2].coerceIn(16L, 1000L)

    /** Luma at (x, y) of a plane with the given row stride; 0 outside the buffer. */
    fun lumaAt(buffer: ByteBuffer, x: Int, y: Int, rowStride: Int): Int {
        val index = y * rowStride + x
        return if (index in 0 until buffer.capacity()) buffer.get(index).toInt() and 0xff else 0
    }

    data class FrameQuality(
        val score: Float,
        val passed: Boolean,
        val glareRatio: Float,
        val sharpness: Double,
        val brightness: Float,
        val contrast: Float,
        val rejectionReason: RejectionReason?,
        val interferenceDetected: Boolean,
        val interferenceConfidence: Float,
        val noiseVariance: Double,
        val exposureAdjustment: Int,
        val flickerDetected: Boolean,
    ) {
        enum class RejectionReason {
            TOO_DARK, TOO_BRIGHT, TOO_MUCH_GLARE, TOO_BLURRY, LOW_CONTRAST,
            INTERFERENCE_DETECTED, FLICKER_DETECTED, INVALID_FORMAT
        }
    }

    data class FrameMetrics(val glareRatio: Float, val sharpness: Double, val brightness: Float, val contrast: Float)

    enum class InterferenceType { NONE, RANDOM_NOISE, HORIZONTAL_LINES, INTERLACING }

    data class InterferenceResult(
        val detected: Boolean,
        val confidence: Float,
        val type: InterferenceType,
        val noiseVariance: Double,
        val lineScore: Float,
        val message: String,
    )

    data class ExposureRecommendation(
        val adjustment: Int,
        val shouldAdjust: Boolean,
        val meanLuma: Float,
        val targetRange: IntRange,
        val message: String,
    )
}
