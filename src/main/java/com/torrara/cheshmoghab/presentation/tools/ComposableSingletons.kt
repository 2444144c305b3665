/*
 * Holds reusable composable lambdas for the tools screen: a title text, a top app bar that embeds
 * that title, a description text, and row contents for copy and scan buttons. Each is a top-level
 * value rather than a function, so callers pass it directly into a slot such as a TopAppBar title
 * or a Button content. The two button lambdas are RowScope extensions, so they fit only slots that
 * supply a RowScope. The opt-in covers TopAppBar, which Material3 marks experimental.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.torrara.cheshmoghab.presentation.tools

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

val toolsTitle: @Composable () -> Unit = @Composable {
    Text(
        text = stringResource(R.string.screen_tools_title),
        style = MaterialTheme.typography.titleLarge
    )
}

val toolsTopBar: @Composable () -> Unit = @Composable {
    // Zero window insets stop the bar from adding status-bar padding, so the hosting layout has to
    // handle insets itself.
    TopAppBar(
        title = toolsTitle,
        windowInsets = WindowInsets(0, 0, 0, 0),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
            titleContentColor = MaterialTheme.colorScheme.onSurface
        )
    )
}

val toolsDescription: @Composable () -> Unit = @Composable {
    Text(stringResource(R.string.tools_desc))
}

val copyButtonContent: @Composable RowScope.() -> Unit = @Composable {
    // The icon reuses the copy label as its content description, so the label is announced for
    // both the icon and the text.
    Icon(Icons.Filled.ContentCopy, stringResource(R.string.btn_copy),Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text(stringResource(R.string.btn_copy))
}

val scanButtonContent: @Composable RowScope.() -> Unit = @Composable {
    // A null content description marks the icon as decorative, and the adjacent text carries the
    // label.
    Icon(Icons.Filled.QrCodeScanner, null,Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.btn_scan))
}
