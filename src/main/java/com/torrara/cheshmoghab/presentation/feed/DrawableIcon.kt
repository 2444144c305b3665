/*
 * Shows an 18 dp icon drawn from a drawable resource, held as a reusable composable value.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

/**
 * The null description marks the icon as decorative to accessibility services.
 */
internal val DrawableIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_tweets), null, Modifier.size(18.dp))
}
