package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

/**
 * Renders one text from a string resource in labelMedium; only the text and style are given, the
 * rest keep their defaults.
 */
internal val CategoryTabsComposable: @Composable () -> Unit = {
    Text(stringResource(R.string.category_all), style = MaterialTheme.typography.labelMedium)
}

object CategoryTabsComposables {
    /** The "all" tab label, created once. */
    val allTabLabel: @Composable () -> Unit = CategoryTabsComposable
}
