package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

@Composable
private fun LoadingIndicatorContent10() {
        // LargeLoadingIndicator with its defaults and no surrounding layout or background.
        LargeLoadingIndicator()
    }
