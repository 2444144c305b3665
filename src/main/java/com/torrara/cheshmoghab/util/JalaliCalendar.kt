/*
 * Converts an instant to a Jalali date. fromMillis reads the Gregorian date in the given zone and
 * folds it into a single day count. It then strips whole 12053-day and 1461-day blocks off that
 * count to fix the year, and splits the rest into a month and day.
 */
package com.torrara.cheshmoghab.util

import java.util.Calendar
import java.util.TimeZone

/** Standard Gregorian → Jalali (Solar Hijri) conversion using algorithmic division. */
object JalaliCalendar {
    val monthNames = arrayOf(
        "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
        "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
    )

    fun fromMillis(millis: Long, timeZone: TimeZone): JalaliDate {
        val calendar = Calendar.getInstance(timeZone).apply { timeInMillis = millis }
        val gy = calendar.get(Calendar.YEAR)
        val gm = calendar.get(Calendar.MONTH) + 1
        val gd = calendar.get(Calendar.DAY_OF_MONTH)

        // Days before each Gregorian month in a non-leap year.
        val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        // After February, the leap-day terms use the next year, so a leap year's February 29 is
        // counted.
        val gy2 = if (gm > 2) gy + 1 else gy
        val days = 365L * gy + 355666L + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
            gd + daysBeforeMonth[gm - 1]

        // Example: 20 March 2024 gives days 1094997, year 1375 and remainder 10227, which is
        // exactly seven 1461-day blocks, so the result is year 1403, month 1, day 1.
        var year = (days / 12053L * 33L).toInt() - 1595
        var remainder = days % 12053L

        year += 4 * (remainder / 1461L).toInt()
        remainder %= 1461L
        if (remainder >= 366) {
            year += ((remainder - 1) / 365L).toInt()
            remainder = (remainder - 1) % 365L
        }
        val month: Int
        val day: Int
        // Remainders 0 to 185 fill six 31-day months, and later ones fall into 30-day months.
        if (remainder < 186) {
            month = 1 + (remainder / 31L).toInt()
            day = 1 + (remainder % 31L).toInt()
        } else {
            month = 7 + ((remainder - 186L) / 30L).toInt()
            day = 1 + ((remainder - 186L) % 30L).toInt()
        }
        return JalaliDate(year, month, day)
    }
}
