/*
 * Lists the alert kinds; parsing unknown text falls back to INFO.
 */
package com.torrara.cheshmoghab.domain.entity

enum class AlertType {
    INFO, NEWS, BREAKING, EMERGENCY, ANNOUNCEMENT, CORRECTION;
    companion object {
        /**
         * Names match case-insensitively, so "breaking" gives BREAKING and "urgent" gives INFO.
         */
        fun fromString(value: String): AlertType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: INFO
    }
}
