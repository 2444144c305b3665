/*
 * Shows RotatingLoadingIndicator with every parameter left at its default.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

@Composable
private fun LoadingIndicatorContent5() {
        RotatingLoadingIndicator()
    }
