/*
 * Supplies a lazy-list item holding only 96 dp of empty vertical space.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets this value be passed directly as an item's content in a lazy
 * list.
 */
internal val LazySpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(96.dp))
}
