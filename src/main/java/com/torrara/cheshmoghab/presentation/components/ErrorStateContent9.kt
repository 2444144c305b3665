/*
 * Supplies a row label that shows a fixed string in the theme's primary color and labelMedium
 * style.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun RowScope.`ErrorStateContent9`() {
        Text(
            text = "تنظیمات شبکه",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium,
        )
    }
