package com.torrara.cheshmoghab.util

/**
 * Relative time of the given timestamp measured from now (Persian).
 */
fun relativeToNow(epochMillis: Long): String =
    RelativeTime.formatRelative(2, epochMillis, System.currentTimeMillis())
