/*
 * Holds the app's fixed palette as Compose Color constants in ARGB hex form: a light set at top
 * level, a dark set in the nested Dark object, and per-category colors for both modes in
 * CategoryColors. Many entries are aliases of earlier entries rather than new values, so editing
 * one base color changes every alias that points to it. Nothing here switches between light and
 * dark; callers pick the object they need.
 */
package com.torrara.cheshmoghab.presentation.theme

import androidx.compose.ui.graphics.Color

//Define exact colors
object CheshmOghabColors {
    // Primary
    val primary = Color(0xFFD4950A)
    val primaryDark = Color(0xFFB07A08)
    val primaryLight = Color(0xFFE8B44A)
    val primaryContainer = Color(0xFFFFF0D4)
    val onPrimaryContainer = Color(0xFF2A1F00)

    // Secondary
    val secondary = Color(0xFF4A4458)
    val secondaryDark = Color(0xFF322D3E)
    val secondaryContainer = Color(0xFFE0DBE9)
    /**
     * This alias tracks secondaryDark. Like every alias in this object, it must name a property
     * declared above it, because object properties initialize from top to bottom.
     */
    val onSecondaryContainer = secondaryDark

    // Tertiary (gold family, like the primary)
    val tertiary = primaryDark
    val onTertiaryContainer = onPrimaryContainer

    // Background & Surface
    val background = Color(0xFFFCFCFA)
    val surface = Color(0xFFFFFFFF)
    val surfaceVariant = Color(0xFFF5F3F0)

    // Content colors
    val onPrimary = Color(0xFFFFFFFF)
    val onPrimaryLight = Color(0xFF2A1F00)
    val onSecondary = Color(0xFFFFFFFF)
    val onBackground = Color(0xFF1C1B1A)
    val onBackgroundVariant = Color(0xFF6B6966)
    val onSurface = Color(0xFF1C1B1A)
    val onSurfaceVariant = Color(0xFF6B6966)

    //Semantic
    val success = Color(0xFF388E3C)
    val successContainer = Color(0xFFC8E6C9)
    val warning = Color(0xFFEF6C00)
    val warningContainer = Color(0xFFFFE0B2)
    val error = Color(0xFFC62828)
    val errorContainer = Color(0xFFFFCDD2)
    /**
     * Breaking has the same hex values as error and errorContainer, but as separate literals, so
     * changing error leaves breaking as it is.
     */
    val breaking = Color(0xFFC62828)
    val breakingContainer = Color(0xFFFFCDD2)

    val divider = Color(0xFFE0DDDA)
    val outline = Color(0xFFB5B1AC)
    val outlineDark = Color(0xFF5A5753)
    val muted = onSurfaceVariant
    val inverseSurface = Color(0xFF3A3835)

    // Overlays & Scrims
    val scrim = Color(0x52000000)
    /**
     * The top byte is alpha: 0x80 = 128 of 255, about 50% black. The scrims below use 0x99 = 153,
     * about 60%, and scrim above uses 0x52 = 82, about 32%.
     */
    val scannerOverlay = Color(0x80000000)
    val scrimStrong = Color(0x99000000)
    val scrimDark = Color(0x99000000)
    /**
     * Overlay is the white surface in light mode, while Dark maps its overlay to its own
     * surfaceElevated.
     */
    val overlay = surface

    // Slots of the extended colors (Theme.kt): breaking, scanner frame and progress track
    val info = breaking
    val infoContainer = breakingContainer
    /**
     * Accent points at the semi-transparent scanner overlay, so it carries the same 50% alpha.
     */
    val accent = scannerOverlay
    val primaryVariant = primary
    val tertiaryVariant = primaryLight
    val successVariant = success
    val highlight = divider
    val highlightDark = Color(0xFF3A3835)

    // Scanner
    val scannerFrame = primary
    val scannerFrameActive = primaryLight
    val scannerSuccess = success

    // Translation
    val translationBackground = Color(0xFFFFF5E0)
    val onTranslationBackground = Color(0xFF3D2E00)

    // Dark variant specific colors for better distinction
    object Dark {
        // Primary
        val primary = Color(0xFFE8B44A)
        val primaryDark = Color(0xFFD4950A)
        val primaryLight = Color(0xFFF0CC7A)
        val primaryContainer = Color(0xFF3D2E00)
        val onPrimaryContainer = Color(0xFFE8B44A)

        // Secondary
        val secondary = Color(0xFFADA6BA)
        val secondaryDark = Color(0xFF6E6880)
        val secondaryContainer = Color(0xFF3E3850)

        // Background & Surface
        val background = Color(0xFF121110)
        val surface = Color(0xFF1C1B19)
        val surfaceVariant = Color(0xFF272522)
        val surfaceElevated = Color(0xFF2C2A27)
        // Inside Dark, unqualified names such as surfaceElevated, breaking and primaryLight
        // resolve to Dark's own members, not to the outer light ones.
        val overlay = surfaceElevated

        // Content colors
        val onPrimary = Color(0xFF2A1F00)
        val onSecondary = Color(0xFF1C1B1A)
        val onBackground = Color(0xFFE6E3DF)
        val onBackgroundVariant = Color(0xFFA09C97)
        val onSurface = Color(0xFFE6E3DF)
        val onSurfaceVariant = Color(0xFFA09C97)
        val muted = onSurfaceVariant

        // Semantic
        val success = Color(0xFF81C784)
        val successContainer = Color(0xFF1B5E20)
        val warning = Color(0xFFFFB74D)
        val warningContainer = Color(0xFF8D5100)
        val error = Color(0xFFEF9A9A)
        val errorContainer = Color(0xFF8B0000)
        val breaking = Color(0xFFEF9A9A)
        val breakingContainer = Color(0xFF8B0000)
        val info = breaking
        val infoContainer = breakingContainer
        // Light tertiary is primaryDark, but dark tertiary uses the lighter gold.
        val tertiary = primaryLight
    }

    //Category colors for light mode
    object CategoryColors {
        val general = Color(0xFF546E7A)
        val politics = Color(0xFF1565C0)
        /**
         * Economy repeats the primary hex as a literal, so it does not follow edits to primary;
         * the dark economy likewise matches Dark.primary.
         */
        val economy = Color(0xFFD4950A)
        val society = Color(0xFF6A1B9A)
        val culture = Color(0xFFE65100)
        val sports = Color(0xFF00838F)
        val technology = Color(0xFF0097A7)
        val health = Color(0xFFD32F2F)
        val science = Color(0xFF5E35B1)
        val world = Color(0xFF1976D2)
        val opinion = Color(0xFF795548)
        val breaking = Color(0xFFC62828)

        //Category colors for dark mode
        object Dark {
            val general = Color(0xFF90A4AE)
            val politics = Color(0xFF42A5F5)
            val economy = Color(0xFFE8B44A)
            val society = Color(0xFFAB47BC)
            val culture = Color(0xFFFF9800)
            val sports = Color(0xFF26C6DA)
            val technology = Color(0xFF4DD0E1)
            val health = Color(0xFFEF5350)
            val science = Color(0xFF7E57C2)
            val world = Color(0xFF64B5F6)
            val opinion = Color(0xFF8D6E63)
            val breaking = Color(0xFFEF5350)
        }
    }
}
