package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme

internal val CloseIconColored: @Composable () -> Unit = {
    // Takes its colour from CheshmOghabTheme, not MaterialTheme. Its description uses a different
    // string resource than CloseIcon, and its size is fixed at 18 dp.
    Icon(Icons.Filled.Close, stringResource(R.string.cd_dismiss_breaking), Modifier.size(18.dp), tint = CheshmOghabTheme.colors.onBreakingNews)
}
