/*
 * Shows LargeLoadingIndicator with the localized loading string, a true flag and an empty
 * Modifier, all passed by position.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import com.torrara.cheshmoghab.R
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier

@Composable
private fun LoadingIndicatorContent10() {
        LargeLoadingIndicator(stringResource(R.string.loading), true, Modifier)
    }
