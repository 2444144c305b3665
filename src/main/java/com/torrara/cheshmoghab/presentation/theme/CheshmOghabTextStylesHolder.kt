/*
 * Builds the app's text styles for one font scale: every font size and line height is a base sp
 * value multiplied by fontScale, while letter spacing stays at 0 sp. All styles share
 * appFontFamily and are computed once when the holder is constructed, so a new scale needs a new
 * holder. CheshmOghabTheme reads the current holder from LocalCheshmOghabTextStyles.
 */
package com.torrara.cheshmoghab.presentation.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class CheshmOghabTextStylesHolder(fontScale: Float) {
    //Titles
    val titleLarge = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = (20 * fontScale).sp,
        letterSpacing = 0.sp,
        lineHeight = (32 * fontScale).sp
    )
    /**
     * Example: with fontScale 1.25, the size becomes 16 × 1.25 = 20 sp and the line height 30 ×
     * 1.25 = 37.5 sp, so the ratio between them stays fixed at any scale.
     */
    val titleMedium = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = (16 * fontScale).sp,
        letterSpacing = 0.sp,
        lineHeight = (30 * fontScale).sp
    )

    val bodyMedium = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = (14 * fontScale).sp,
        letterSpacing = 0.sp,
        lineHeight = (20 * fontScale).sp
    )

    val bodySmall = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = (12 * fontScale).sp,
        letterSpacing = 0.sp,
        lineHeight = (16 * fontScale).sp
    )

    //Labels
    val labelSmall = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = (11 * fontScale).sp,
        letterSpacing = 0.sp,
        lineHeight = (16 * fontScale).sp
    )

    /**
     * Label matches labelSmall except in size, 12 instead of 11 sp at scale 1.0.
     */
    val label = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = (12 * fontScale).sp,
        letterSpacing = 0.sp,
        lineHeight = (16 * fontScale).sp
    )
    val chipLabel = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = (13 * fontScale).sp,
        letterSpacing = 0.sp,
        lineHeight = (18 * fontScale).sp
    )
    val caption = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = (11 * fontScale).sp,
        letterSpacing = 0.sp,
        lineHeight = (16 * fontScale).sp
    )
}
