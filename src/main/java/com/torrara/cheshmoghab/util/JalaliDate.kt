/*
 * Holds a Jalali date and renders it with Persian digits and month names; the month must lie in 1
 * to 12 for the name lookup.
 */
package com.torrara.cheshmoghab.util

data class JalaliDate(val year: Int, val month: Int, val day: Int) {
    fun format(withYear: Boolean): String {
        val d = day.prt()
        val m = JalaliCalendar.monthNames[month - 1]
        return if (withYear) "$d $m ${year.prt()}" else "$d $m"
    }
}
