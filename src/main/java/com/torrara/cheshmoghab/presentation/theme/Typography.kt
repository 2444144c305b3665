/*
 * Defines the app font family from five bundled font weights and builds a Material 3 Typography
 * for all 15 roles from it. Each role has a fixed weight, zero letter spacing, and a size and line
 * height multiplied by one scale factor. CheshmOghabTheme calls createTypography with the user's
 * font scale and remembers the result. initialTypography is a separate instance built once at
 * scale 1f.
 */
package com.torrara.cheshmoghab.presentation.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torrara.cheshmoghab.R

/**
 * Maps each FontWeight to a font resource. Compose matches a requested weight that is missing from
 * this list, such as Light, to the closest of these five.
 */
val appFontFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_bold, FontWeight.Bold),
    Font(R.font.inter_extrabold, FontWeight.ExtraBold)
)

// Font size and line height are multiplied by the given scale.
internal fun createTypography(scale: Float): Typography {
    // Size and line height are both multiplied, so their ratio holds at any scale. At 1.25f, for
    // example, bodyLarge goes from 16sp on 28sp to 20sp on 35sp, and labelSmall goes from 11sp on
    // 16sp to 13.75sp on 20sp. The Int-times-Float product is a Float, so fractional sizes pass
    // through unrounded. The scale is neither checked nor clamped, so the caller's value is used
    // as given.
    return Typography(
        displayLarge = TextStyle(
            fontSize = (57 * scale).sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (64 * scale).sp
        ),
        displayMedium = TextStyle(
            fontSize = (45 * scale).sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (52 * scale).sp
        ),
        displaySmall = TextStyle(
            fontSize = (36 * scale).sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (44 * scale).sp
        ),
        headlineLarge = TextStyle(
            fontSize = (28 * scale).sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (40 * scale).sp
        ),
        headlineMedium = TextStyle(
            fontSize = (22 * scale).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (32 * scale).sp
        ),
        headlineSmall = TextStyle(
            fontSize = (20 * scale).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (28 * scale).sp
        ),
        titleLarge = TextStyle(
            fontSize = (18 * scale).sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (28 * scale).sp
        ),
        titleMedium = TextStyle(
            fontSize = (16 * scale).sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (24 * scale).sp
        ),
        titleSmall = TextStyle(
            fontSize = (14 * scale).sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (20 * scale).sp
        ),
        bodyLarge = TextStyle(
            fontSize = (16 * scale).sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (28 * scale).sp
        ),
        bodyMedium = TextStyle(
            fontSize = (14 * scale).sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (24 * scale).sp
        ),
        bodySmall = TextStyle(
            fontSize = (12 * scale).sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (20 * scale).sp
        ),
        labelLarge = TextStyle(
            fontSize = (14 * scale).sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (20 * scale).sp
        ),
        labelMedium = TextStyle(
            fontSize = (12 * scale).sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (16 * scale).sp
        ),
        labelSmall = TextStyle(
            fontSize = (11 * scale).sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            letterSpacing = 0.sp,
            lineHeight = (16 * scale).sp
        ),
    )
}

/**
 * Built once when the file loads, at base sizes such as displayLarge 57sp on a 64sp line height.
 * It is a separate object from the per-scale typography that CheshmOghabTheme remembers.
 */
internal val initialTypography = createTypography(scale = 1f)
