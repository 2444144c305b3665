/*
 * Builds LT-code degree distributions and draws degrees and neighbor sets from them. sample draws
 * with a kotlin Random from a Robust Soliton CDF that computeCdf builds fresh on each call.
 * generateNeighbors seeds LcgRandom from a packet seed and draws a degree from an ideal Soliton
 * CDF kept in a shared LRU cache. It then picks that many distinct block indices, so equal seeds
 * and block counts give equal sets.
 */
package com.torrara.cheshmoghab.data.fountain

import java.util.Collections
import java.util.LinkedHashMap
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Robust Soliton degree distribution for Luby Transform (LT) codes.
 */
object SolitonDistribution {

    private const val MAX_CDF_CACHE_SIZE = 50
    private val cdfCache = Collections.synchronizedMap(
        object : LinkedHashMap<Int, DoubleArray>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, DoubleArray>): Boolean {
                return size > MAX_CDF_CACHE_SIZE
            }
        }
    )

    /** Clear the CDF cache. */
    fun clearCache() {
        synchronized(cdfCache) {
            cdfCache.clear()
        }
    }

    private const val NEIGHBOR_SEED_MULTIPLIER = 31337L

    const val DEFAULT_C = 0.1
    const val DEFAULT_DELTA = 0.5

    /** Sample a degree from the Robust Soliton distribution. */
    fun sample(
        random: Random,
        k: Int,
        c: Double = DEFAULT_C,
        delta: Double = DEFAULT_DELTA
    ): Int {
        require(k >= 1) { "Block count k must be at least 1, got $k" }
        require(c > 0 && c <= 1) { "Parameter c must be in (0, 1], got $c" }
        require(delta > 0 && delta <= 1) { "Parameter delta must be in (0, 1], got $delta" }

        if (k == 1) return 1

        val cdf = computeCdf(k, c, delta)
        return inverseCdfSample(cdf, random.nextDouble())
    }

    /** Generate a neighbor set from a seed using the LCG sequence. */
    fun generateNeighbors(
        seed: Int,
        totalBlocks: Int,
        c: Double = DEFAULT_C,
        delta: Double = DEFAULT_DELTA
    ): Set<Int> {
        require(totalBlocks >= 1) { "totalBlocks must be at least 1" }
        val baseSeed = seed.toLong()
        val random = LcgRandom(baseSeed)
        val degree = sampleWithLcg(random, totalBlocks, c, delta)
        // A separate generator seeded with seed times 31337 picks the indices, so they do not
        // continue the stream used for the degree. Duplicate draws are ignored, and the loop
        // repeats until the set reaches the degree.
        val neighborRandom = LcgRandom(baseSeed * NEIGHBOR_SEED_MULTIPLIER)
        val actualDegree = degree.coerceAtMost(totalBlocks)
        val result = mutableSetOf<Int>()
        while (result.size < actualDegree) {
            result.add(neighborRandom.nextInt(0, totalBlocks))
        }
        return result
    }

    /**
     * Compute or get the cached ideal Soliton CDF for the given block count.
     */
    fun getCdfCached(k: Int, c: Double = DEFAULT_C, delta: Double = DEFAULT_DELTA): DoubleArray = synchronized(cdfCache) {
        // Keyed by k alone, because c and delta are not used here. getOrPut checks and then
        // inserts, hence the explicit lock.
        cdfCache.getOrPut(k) { computeIdealSolitonCdf(k) }
    }

    /** Compute the Robust Soliton CDF. */
    fun computeCdf(k: Int, c: Double = DEFAULT_C, delta: Double = DEFAULT_DELTA): DoubleArray {
        val unnormalized = DoubleArray(k)
        var total = 0.0
        val r = c * ln(k.toDouble() / delta)
        val spike = sqrt(k.toDouble()) * r
        // Example with k=100, c=0.1, delta=0.5: r = 0.1*ln(200) ≈ 0.530, spike ≈ 5.30, and the
        // spike degree is 100/5.30 truncated, which is 18.
        val robustSpikeDegree = if (spike > 0.0) (k / spike).toInt().coerceIn(1, k) else k
        for (degree in 1..k) {
            val value = idealSoliton(degree, k) + robustCorrection(degree, k, spike, robustSpikeDegree, delta)
            unnormalized[degree - 1] = value
            total += value
        }

        val cdf = DoubleArray(k)
        var cumulative = 0.0
        for (i in 0 until k) {
            cumulative += unnormalized[i] / total
            cdf[i] = cumulative
        }
        // Each entry is capped at the next one's value. The final entry is then forced to 1.0, so
        // any draw up to 1.0 finds an index.
        for (i in 0 until k - 1) {
            cdf[i] = min(cdf[i], cdf.getOrElse(i + 1) { 1.0 })
        }
        cdf[k - 1] = 1.0
        return cdf
    }

    fun expectedPacketsNeeded(
        k: Int,
        c: Double = DEFAULT_C,
        delta: Double = DEFAULT_DELTA
    ): Int {
        if (k <= 0) return 0
        val r = c * ln(k.toDouble() / delta)
        val k0 = sqrt(k.toDouble()) * r
        val H_k0 = ln(k0 / delta) * k0
        val rsdKDegree = 1.0 + H_k0 / k.toDouble()
        // Example with k=100 and the defaults: k0 ≈ 5.30 and H ≈ 5.30*ln(10.6) ≈ 12.5, so (1.125 +
        // 0.05)*100 = 117.5, rounded up to 118.
        return ceil((rsdKDegree + 0.05) * k).toInt()
    }

    private fun idealSoliton(degree: Int, k: Int): Double {
        return if (degree == 1) 1.0 / k.toDouble() else 1.0 / (degree.toDouble() * (degree - 1))
    }

    private fun robustCorrection(degree: Int, k: Int, spike: Double, spikeDegree: Int, delta: Double): Double {
        if (spike <= 0.0) return 0.0
        return when {
            degree < spikeDegree -> spike / (k.toDouble() * degree.toDouble())
            degree == spikeDegree -> spike * ln(spike / delta) / k.toDouble()
            else -> 0.0
        }
    }

    private fun computeIdealSolitonCdf(k: Int): DoubleArray {
        if (k == 1) return doubleArrayOf(1.0)

        // The running sum of 1/k plus 1/(d(d-1)) for d=2..k telescopes to 1; for k=3 it gives
        // 0.333, 0.833 and 1.0. The last entry is set to 1.0 to drop rounding error.
        val unnormalized = DoubleArray(k)
        var total = 1.0 / k
        unnormalized[0] = total
        for (degree in 2..k) {
            total += 1.0 / (degree.toDouble() * (degree - 1))
            unnormalized[degree - 1] = total
        }
        unnormalized[k - 1] = 1.0
        return unnormalized
    }

    private fun inverseCdfSample(cdf: DoubleArray, random: Double): Int {
        var left = 0
        var right = cdf.size - 1
        // Binary search for the smallest index whose CDF value is at least the draw, returned as a
        // 1-based degree. With CDF [0.333, 0.833, 1.0], a draw of 0.5 gives degree 2.
        while (left < right) {
            val mid = (left + right) / 2
            if (cdf[mid] < random) {
                left = mid + 1
            } else {
                right = mid
            }
        }
        return left + 1
    }

    private fun sampleWithLcg(
        random: LcgRandom,
        k: Int,
        c: Double,
        delta: Double
    ): Int {
        if (k == 1) return 1
        // Same search as inverseCdfSample, but over the cached ideal Soliton CDF, with the LCG
        // drawn before the lookup.
        val randomValue = random.nextDouble()
        val cdf = getCdfCached(k, c, delta)
        var left = 0
        var right = cdf.size - 1
        while (left < right) {
            val mid = (left + right) / 2
            if (cdf[mid] < randomValue) {
                left = mid + 1
            } else {
                right = mid
            }
        }
        return left + 1
    }

    /** Validate LT parameter constraints. */
    fun validateParameters(k: Int, c: Double, delta: Double): Result<Unit> {
        // Same bounds as sample, but a violation becomes a failed Result holding the
        // IllegalArgumentException instead of being thrown.
        return runCatching {
            require(k >= 1) { "Block count k must be at least 1" }
            require(c > 0 && c <= 1) { "Parameter c must be in (0, 1]" }
            require(delta > 0 && delta <= 1) { "Parameter delta must be in (0, 1]" }
        }
    }

}
