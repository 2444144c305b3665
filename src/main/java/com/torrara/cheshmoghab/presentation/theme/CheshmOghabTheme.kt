/*
 * Gives composables shorthand access to the current extended colors, text styles and type scale by
 * reading their composition locals at call time.
 */
package com.torrara.cheshmoghab.presentation.theme

import androidx.compose.runtime.Composable

//Theme Wrapper to provide easy access
object CheshmOghabTheme {
    val colors: CheshmOghabExtendedColors
        @Composable get() = LocalCheshmOghabColors.current

    val textStyles: CheshmOghabTextStylesHolder
        @Composable get() = LocalCheshmOghabTextStyles.current

    val typographyScale: Float
        @Composable get() = LocalTypographyScale.current
}
