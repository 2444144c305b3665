package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

internal val DrawableIconAlt: @Composable () -> Unit = {
    // Matches DrawableIcon in size and null description. Only the drawable resource differs, so
    // keep both in step when changing one.
    Icon(painterResource(R.drawable.ic_telegram), null, Modifier.size(18.dp))
}
