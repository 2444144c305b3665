/*
 * Rewrites ASCII and Arabic-Indic digits as Persian digits and leaves other characters alone; prt
 * applies this to an integer's decimal string.
 */
package com.torrara.cheshmoghab.util

fun String.toPersianDigits(): String {
    if (isEmpty()) return this
    val sb = StringBuilder(length)
    for (ch in this) {
        val c = ch.code
        // Each range maps by offset into persianDigits, so '7' (0x37) takes index 7.
        val out = when (c) {
            in 0x30..0x39 -> persianDigits[c - 0x30]
            in 0x0660..0x0669 -> persianDigits[c - 0x0660]
            else -> ch
        }
        sb.append(out)
    }
    return sb.toString()
}

fun Int.prt(): String = toString().toPersianDigits()

private val persianDigits = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
