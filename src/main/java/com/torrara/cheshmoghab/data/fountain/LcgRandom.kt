/*
 * Yields a repeatable pseudo-random sequence from a seed, using a 31-bit linear congruential step.
 */
package com.torrara.cheshmoghab.data.fountain

/**
 * Deterministic linear congruential random number generator.
 */
class LcgRandom(seed: Long) {

    private var state = seed and 0x7FFFFFFFL

    fun nextDouble(): Double {
        state = ((1103515245L * state + 12345L) and 0x7FFFFFFFL)
        return state.toDouble() / 0x7FFFFFFF.toDouble()
    }

    fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "until must be greater than from" }
        // The cap keeps a draw of exactly 1.0 inside the range.
        return from + ((nextDouble() * (until - from)).toInt()).coerceAtMost(until - from - 1)
    }

}
