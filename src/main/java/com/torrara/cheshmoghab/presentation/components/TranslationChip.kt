/*
 * Draws a small rounded label in the theme's translation colours with the small label text style;
 * the caller picks the text and extra modifiers.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabCustomShapes
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme

/** A small label marking translated content, e.g. "ترجمه از انگلیسی". */
@Composable
fun TranslationChip(text: String, modifier: Modifier) {
    // Modifier order matters: clip comes before background so the fill stays inside the rounded
    // shape, and padding comes after background so the fill also covers the space around the text.
    Text(
        text = text,
        modifier = modifier
            .clip(CheshmOghabCustomShapes.large)
            .background(CheshmOghabTheme.colors.translationBackground)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        color = CheshmOghabTheme.colors.onTranslationBackground,
        style = CheshmOghabTheme.textStyles.labelSmall,
    )
}
