package com.torrara.cheshmoghab.data.database

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.text.isWhitespace

/**
 * Normalization for Persian/Arabic full-text search.
 *
 * Handles:
 * - Arabic vs Persian letter variations (ي ↔ ی, ك ↔ ک, ة ↔ ه)
 * - Zero-width joiners and invisible characters
 * - Diacritics (Tashkeel) removal
 * - Multi-word query handling
 */
@StabilityInferred(parameters = 0)
object PersianNormalizer {

    /**
     * Empty input returns "" at once. Any input that is only whitespace or only skipped marks also
     * ends up as "".
     */
    fun normalizeForSearch(input: String): String {
        if (input.isEmpty()) return ""

        val sb = StringBuilder(input.length)
        var previousWasSpace = false

        for (c in input) {
            // Letters are unified before the skip test below, so the skip test and the lowercasing
            // both see the unified letter.
            val replacement = when (c) {
                '\u0649', '\u064A', '\u0626' -> '\u06CC'
                '\u0643' -> '\u06A9'
                '\u0629' -> '\u0647'
                '\u0622', '\u0623', '\u0625' -> '\u0627'
                '\u0624' -> '\u0648'
                else -> c
            }

            // Skip diacritics and invisible chars
            if (replacement in '\u064B'..'\u065F' ||
                replacement == '\u0670' ||
                replacement == '\u200C' ||
                replacement == '\u200D' ||
                replacement == '\u200E' ||
                replacement == '\u200F') {
                // Dropping the zero-width non-joiner joins word parts with no space, so a joined
                // and a split spelling of the same word compare equal.
                continue
            }

            if (replacement.isWhitespace()) {
                if (!previousWasSpace && sb.isNotEmpty()) {
                    sb.append(' ')
                    previousWasSpace = true
                }
            } else {
                sb.append(replacement.lowercaseChar())
                previousWasSpace = false
            }
        }

        // Only a single trailing space can remain at this point, and trim removes it.
        return sb.toString().trim()
    }
}
