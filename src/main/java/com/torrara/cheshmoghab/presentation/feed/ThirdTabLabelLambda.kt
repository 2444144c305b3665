package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ThirdTabLabelLambda(
    private val tabTitles: List<String>
) {
    @Composable
    public operator fun invoke() {
        Text(tabTitles.get(2))
    }

}
