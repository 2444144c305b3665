/*
 * Shows texts[0] as a tab label; an empty list makes the index throw.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class FirstTabLabelLambda(private val texts: List<String>) {
    @Composable
    operator fun invoke() {
        Text(texts[0])
    }
}
