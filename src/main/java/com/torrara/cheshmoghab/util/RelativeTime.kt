/*
 * Turns the gap between a timestamp and a reference time into a short Persian phrase. Fixed
 * millisecond thresholds pick the unit, separately for future and past gaps, and counts are
 * truncated and printed through prt. Future gaps of a week or more switch to an absolute date via
 * JalaliCalendar and JalaliDate.format, while past gaps go on to weeks, 30-day months and 365-day
 * years.
 */
package com.torrara.cheshmoghab.util

import java.util.TimeZone

/**
 * Builds relative time strings with Persian digits. Future timestamps more than a week ahead
 * are shown as a Jalali (Shamsi) date.
 */
object RelativeTime {

    // Bit 4 of flags: ignore nowMillis and use the current time.
    fun formatRelative(flags: Int, timestampMillis: Long, nowMillis: Long): String {
        // Only the value 4 is tested, so relativeToNow's flag 2 keeps the nowMillis it passes.
        val now: Long = if ((flags and 4) != 0) {
            System.currentTimeMillis()
        } else {
            nowMillis
        }
        // A zero or positive diff means the timestamp is not in the future.
        val diff = now - timestampMillis

        return if (diff < 0) {
            val future = -diff
            when {
                future < 60_000L -> "به\u200cزودی"
                future < 3_600_000L -> {
                    val m = (future / 60_000L).toInt()
                    // A count of one uses a fixed phrase with the digit already in Persian, and
                    // each unit below repeats this pattern.
                    if (m == 1) "در ۱ دقیقه" else "در ${m.prt()} دقیقه"
                }
                future < 86_400_000L -> {
                    val h = (future / 3_600_000L).toInt()
                    if (h == 1) "در ۱ ساعت" else "در ${h.prt()} ساعت"
                }
                future < 604_800_000L -> {
                    val d = (future / 86_400_000L).toInt()
                    // Counts are truncated: 36 hours ahead gives d = 1, and 6 days 23 hours still
                    // gives 6.
                    if (d == 1) "فردا" else if (d == 2) "پس\u200cفردا" else "در ${d.prt()} روز"
                }
                else -> {
                    // The date shown is the timestamp's own date.
                    // Always uses Tehran time, whatever the zone passed elsewhere.
                    val jalali = JalaliCalendar.fromMillis(timestampMillis, TimeZone.getTimeZone("Asia/Tehran"))
                    jalali.format(withYear = true)
                }
            }
        } else {
            when {
                diff < 60_000L -> "همین الان"
                diff < 3_600_000L -> { // < 1h
                    val minutes = (diff / 60_000L).toInt()
                    if (minutes == 1) "۱ دقیقه پیش" else "${minutes.prt()} دقیقه پیش"
                }
                diff < 86_400_000L -> { // < 24h
                    val hours = (diff / 3_600_000L).toInt()
                    if (hours == 1) "۱ ساعت پیش" else "${hours.prt()} ساعت پیش"
                }
                diff < 604_800_000L -> { // 24h .. 7d
                    val days = (diff / 86_400_000L).toInt()
                    when (days) {
                        1 -> "دیروز"
                        2 -> "پریروز"
                        else -> "${days.prt()} روز پیش"
                    }
                }
                diff < 2_592_000_000L -> { // 7d .. 30d
                    // Example: 20 days is 1_728_000_000 ms, giving 2 weeks, and 29 days still
                    // gives 4.
                    val weeks = (diff / 604_800_000L).toInt()
                    if (weeks == 1) "۱ هفته پیش" else "${weeks.prt()} هفته پیش"
                }
                diff < 31_536_000_000L -> { // 30d .. 365d
                    // Any diff from 30 up to 364 days gives 1 to 12 months.
                    val months = (diff / 2_592_000_000L).toInt()
                    if (months == 1) "۱ ماه پیش" else "${months.prt()} ماه پیش"
                }
                else -> {
                    val years = (diff / 31_536_000_000L).toInt()
                    if (years == 1) "۱ سال پیش" else "${years.prt()} سال پیش"
                }
            }
        }
    }
}
