/*
 * Builds the app's Material 3 theme from two fixed color schemes and two extended color sets,
 * chosen only by the darkTheme flag, plus typography and text styles scaled by fontScale.
 * CheshmOghabTheme picks the light or dark pair and sets the status bar icon appearance on the
 * host window. It remembers the typography and text-style holder per fontScale, then provides
 * right-to-left layout, extended colors, the scale and text styles through CompositionLocals
 * around MaterialTheme. The top-level schemes and color sets are built once when the file loads,
 * so every recomposition reuses the same instances. Anything that reads these locals outside
 * CheshmOghabTheme gets their defaults: the light extended colors and scale 1f.
 */
package com.torrara.cheshmoghab.presentation.theme

import android.app.Activity
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowCompat

// Computed once and reused.
val lightColorScheme: ColorScheme = lightColorScheme(
    primary = CheshmOghabColors.primary,
    onPrimary = CheshmOghabColors.onPrimary,
    primaryContainer = CheshmOghabColors.primaryContainer,
    onPrimaryContainer = CheshmOghabColors.onPrimaryContainer,
    inversePrimary = CheshmOghabColors.Dark.primary,
    secondary = CheshmOghabColors.secondary,
    onSecondary = CheshmOghabColors.onSecondary,
    secondaryContainer = CheshmOghabColors.secondaryContainer,
    onSecondaryContainer = CheshmOghabColors.onSecondaryContainer,
    tertiary = CheshmOghabColors.tertiary,
    onTertiary = CheshmOghabColors.onPrimary,
    tertiaryContainer = CheshmOghabColors.primaryContainer,
    onTertiaryContainer = CheshmOghabColors.onTertiaryContainer,
    background = CheshmOghabColors.background,
    onBackground = CheshmOghabColors.onBackground,
    surface = CheshmOghabColors.surface,
    onSurface = CheshmOghabColors.onSurface,
    surfaceVariant = CheshmOghabColors.surfaceVariant,
    onSurfaceVariant = CheshmOghabColors.onSurfaceVariant,
    surfaceTint = CheshmOghabColors.primary,
    inverseSurface = CheshmOghabColors.Dark.surface,
    inverseOnSurface = CheshmOghabColors.Dark.onSurface,
    error = CheshmOghabColors.error,
    onError = Color.White,
    errorContainer = CheshmOghabColors.errorContainer,
    onErrorContainer = CheshmOghabColors.error,
    outline = CheshmOghabColors.outline,
    outlineVariant = CheshmOghabColors.outline.copy(alpha = 0.5f),
    scrim = CheshmOghabColors.scrim,
)

/**
 * Mirrors the light scheme: the inverse roles here take light-scheme colors, just as the light
 * scheme takes Dark colors for its inverse roles. onError is black here and white in the light
 * scheme.
 */
val darkColorScheme: ColorScheme = darkColorScheme(
    primary = CheshmOghabColors.Dark.primary,
    onPrimary = CheshmOghabColors.Dark.onPrimary,
    primaryContainer = CheshmOghabColors.Dark.primaryContainer,
    onPrimaryContainer = CheshmOghabColors.Dark.onPrimaryContainer,
    inversePrimary = CheshmOghabColors.primary,
    secondary = CheshmOghabColors.Dark.secondary,
    onSecondary = CheshmOghabColors.Dark.onSecondary,
    secondaryContainer = CheshmOghabColors.Dark.secondaryContainer,
    onSecondaryContainer = CheshmOghabColors.Dark.secondary,
    tertiary = CheshmOghabColors.Dark.tertiary,
    onTertiary = CheshmOghabColors.Dark.onPrimary,
    tertiaryContainer = CheshmOghabColors.Dark.primaryContainer,
    onTertiaryContainer = CheshmOghabColors.Dark.tertiary,
    background = CheshmOghabColors.Dark.background,
    onBackground = CheshmOghabColors.Dark.onBackground,
    surface = CheshmOghabColors.Dark.surface,
    onSurface = CheshmOghabColors.Dark.onSurface,
    surfaceVariant = CheshmOghabColors.Dark.surfaceVariant,
    onSurfaceVariant = CheshmOghabColors.Dark.onSurfaceVariant,
    surfaceTint = CheshmOghabColors.Dark.primary,
    inverseSurface = CheshmOghabColors.surface,
    inverseOnSurface = CheshmOghabColors.onSurface,
    error = CheshmOghabColors.Dark.error,
    onError = Color.Black,
    errorContainer = CheshmOghabColors.Dark.errorContainer,
    onErrorContainer = CheshmOghabColors.Dark.error,
    outline = CheshmOghabColors.outlineDark,
    outlineVariant = CheshmOghabColors.outlineDark.copy(alpha = 0.5f),
    scrim = CheshmOghabColors.scrimDark,
)

// ─── Extended Color Sets ───────────────────────────────────────────

val lightExtendedColors = CheshmOghabExtendedColors(
    CheshmOghabColors.success,
    Color.White,
    CheshmOghabColors.successContainer,
    CheshmOghabColors.warning,
    Color.White,
    CheshmOghabColors.warningContainer,
    CheshmOghabColors.info,
    Color.White,
    CheshmOghabColors.infoContainer,
    CheshmOghabColors.muted,
    CheshmOghabColors.outline,
    CheshmOghabColors.accent,
    CheshmOghabColors.primaryVariant,
    CheshmOghabColors.tertiaryVariant,
    CheshmOghabColors.successVariant,
    CheshmOghabColors.highlight,
    CheshmOghabColors.overlay,
    Color(0xFFFFF8E7),
    Color(0xFF1C1B1F),
    Color(0xFFE9DAF5),
    Color(0xFF3E2A60),
    CheshmOghabColors.CategoryColors.general,
    CheshmOghabColors.CategoryColors.politics,
    CheshmOghabColors.CategoryColors.economy,
    CheshmOghabColors.CategoryColors.society,
    CheshmOghabColors.CategoryColors.culture,
    CheshmOghabColors.CategoryColors.sports,
    CheshmOghabColors.CategoryColors.technology,
    CheshmOghabColors.CategoryColors.health,
    CheshmOghabColors.CategoryColors.science,
    CheshmOghabColors.CategoryColors.world,
    CheshmOghabColors.CategoryColors.opinion,
    CheshmOghabColors.CategoryColors.breaking,
)

/**
 * The arguments are positional and all of type Color, so swapping two still compiles. The order
 * must match the CheshmOghabExtendedColors constructor and stay aligned entry for entry with
 * lightExtendedColors. The accent value is shared with the light set.
 */
val darkExtendedColors = CheshmOghabExtendedColors(
    CheshmOghabColors.Dark.success,
    Color.Black,
    CheshmOghabColors.Dark.successContainer,
    CheshmOghabColors.Dark.warning,
    Color.Black,
    CheshmOghabColors.Dark.warningContainer,
    CheshmOghabColors.Dark.info,
    Color.Black,
    CheshmOghabColors.Dark.infoContainer,
    CheshmOghabColors.Dark.muted,
    CheshmOghabColors.outlineDark,
    CheshmOghabColors.accent,
    CheshmOghabColors.Dark.primary,
    CheshmOghabColors.Dark.tertiary,
    CheshmOghabColors.Dark.success,
    CheshmOghabColors.highlightDark,
    CheshmOghabColors.Dark.overlay,
    Color(0xFF2A2518),
    Color(0xFFE6E1E5),
    Color(0xFF1F1633),
    Color(0xFFD9C7F0),
    CheshmOghabColors.CategoryColors.Dark.general,
    CheshmOghabColors.CategoryColors.Dark.politics,
    CheshmOghabColors.CategoryColors.Dark.economy,
    CheshmOghabColors.CategoryColors.Dark.society,
    CheshmOghabColors.CategoryColors.Dark.culture,
    CheshmOghabColors.CategoryColors.Dark.sports,
    CheshmOghabColors.CategoryColors.Dark.technology,
    CheshmOghabColors.CategoryColors.Dark.health,
    CheshmOghabColors.CategoryColors.Dark.science,
    CheshmOghabColors.CategoryColors.Dark.world,
    CheshmOghabColors.CategoryColors.Dark.opinion,
    CheshmOghabColors.CategoryColors.Dark.breaking,
)

// ─── CompositionLocals ─────────────────────────────────────────────

val LocalCheshmOghabColors = staticCompositionLocalOf { lightExtendedColors }

/**
 * The default of 1f means text read outside the theme is treated as unscaled.
 */
val LocalTypographyScale = staticCompositionLocalOf { 1f }

/**
 * A static local: when the theme provides a new holder, the whole provided subtree recomposes
 * instead of only the readers. The default holder is built at scale 1f.
 */
val LocalCheshmOghabTextStyles = staticCompositionLocalOf {
    // This holder is used only when no CheshmOghabTheme is above the reader.
    CheshmOghabTextStylesHolder(1f)
}

// ─── Theme Composable ──────────────────────────────────────────────

@Composable
fun CheshmOghabTheme(
    darkTheme: Boolean,
    fontScale: Float,
    content: @Composable () -> Unit
) {
    // The system dark-mode setting is not consulted here; the caller decides through darkTheme.
    val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme
    val extendedColors = if (darkTheme) darkExtendedColors else lightExtendedColors

    // The current View is needed to reach the hosting Activity's window for the status bar change.
    val view = LocalView.current
    // In edit mode, such as a layout preview, the window step is skipped and only the composition
    // locals and MaterialTheme apply.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the status bar follows darkTheme
        // whenever it changes.
        SideEffect {
            // The cast assumes the View's context is the Activity itself.
            val window = (view.context as Activity).window
            // Setting light status bars to true draws dark icons, which suit the light theme; the
            // dark theme gets light icons.
            WindowCompat.getInsetsController(window, view)
                .isAppearanceLightStatusBars = !darkTheme
        }
    }

    // Keyed on fontScale, so Typography is rebuilt only when the scale changes; at 1.2f, for
    // example, bodyLarge becomes 19.2sp with a 33.6sp line height.
    val typography = remember(fontScale) { createTypography(fontScale) }
    // Uses the same key as typography so the Material styles and the app's own text styles always
    // share one scale.
    val cheshmOghabTextStyles = remember(fontScale) { CheshmOghabTextStylesHolder(fontScale) }

    // Right-to-left layout is forced here whatever the device locale is, so every layout under the
    // theme mirrors.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalCheshmOghabColors provides extendedColors,
        LocalTypographyScale provides fontScale,
        LocalCheshmOghabTextStyles provides cheshmOghabTextStyles
    ) {
        // MaterialTheme sits inside the provider, so content can read both the Material values and
        // the app's locals.
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = shapes,
            typography = typography,
            content = content
        )
    }
}
