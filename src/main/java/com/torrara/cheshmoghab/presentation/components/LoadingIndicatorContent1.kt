/*
 * Shows PulsingLoadingIndicator with every parameter left at its default.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

@Composable
private fun LoadingIndicatorContent1() {
        PulsingLoadingIndicator()
    }
