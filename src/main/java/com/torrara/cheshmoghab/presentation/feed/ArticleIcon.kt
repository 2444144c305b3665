package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The articles tab icon. */
internal val ArticleIcon: @Composable () -> Unit = {
    // Drawn at 18 dp with a null content description, so accessibility services treat it as
    // decorative.
    Icon(Icons.AutoMirrored.Filled.Article, null, Modifier.size(18.dp))
}
