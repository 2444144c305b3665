/*
 * Holds the settings screen's fixed pieces of UI as top-level lambda values: titles, a back icon,
 * a warning row, confirm and dismiss labels for three dialogs, a centered note, a note card and a
 * copy-button row. Each lambda looks up its text with stringResource only when it is composed, so
 * the text follows the current locale and configuration. Their receiver types match the slots they
 * fit: plain lambdas for title and icon slots, RowScope for button content, ColumnScope for a
 * Card's body. @JvmField exposes each value to Java as a static field with no getter.
 */
package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

// Shared composable content blocks of the settings screen; string ids are raw resource ids.

@JvmField
val topBarTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.settings_title),
        style = MaterialTheme.typography.titleLarge,
    )
}

/**
 * The auto-mirrored arrow flips in right-to-left layouts, and the content description lets screen
 * readers announce the icon.
 */
@JvmField
val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.action_back),
    )
}

/**
 * The icon and text are both tinted onErrorContainer, but the row sets no background, so an
 * errorContainer surface must come from the caller.
 */
@JvmField
val warningRow: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is null because the text next to it already carries the message
        // for accessibility.
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onErrorContainer,
        )
        // This leaves an 8dp gap between the 20dp icon and the text.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.settings_encryption_degraded),
            color = MaterialTheme.colorScheme.onErrorContainer,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * This label is the confirm half of a pair with dismissButtonText below.
 */
@JvmField
val confirmButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.button_clear))
}

@JvmField
val dismissButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.button_cancel))
}

@JvmField
val dialogTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.settings_clear_old_news),
        style = MaterialTheme.typography.titleMedium,
    )
}

@JvmField
val dialogText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.settings_clear_old_news_confirm),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * These labels are delete and cancel; secondDismissButtonText shows the same text as
 * dismissButtonText but is a separate instance.
 */
@JvmField
val secondConfirmButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.button_delete))
}

@JvmField
val secondDismissButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.button_cancel))
}

@JvmField
val secondDialogTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.settings_delete_all_data_title),
        style = MaterialTheme.typography.titleMedium,
    )
}

@JvmField
val secondDialogText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.settings_delete_all_data_warning),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * This is a single close label, with no matching confirm lambda in this group.
 */
@JvmField
val textButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.button_close))
}

@JvmField
val thirdDialogTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.settings_about_title),
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * fillMaxWidth gives the Text the parent's width, so TextAlign.Center visibly centers a short line
 * instead of leaving it against the start edge.
 */
@JvmField
val centeredNoteText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.settings_broadcast_info_pending),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@JvmField
val noteCardText: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.settings_broadcast_tuning_note),
        modifier = Modifier.padding(12.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * The container is surfaceVariant at alpha 0.5, so half of whatever lies behind the card shows
 * through. noteCardText is passed directly as the Card's ColumnScope content.
 */
@JvmField
val noteCard: @Composable () -> Unit = {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        ),
        content = noteCardText,
    )
}

/**
 * The copy icon is 18dp and decorative (null description) because the text label after the 8dp
 * spacer names the action.
 */
@JvmField
val copyButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.ContentCopy,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = stringResource(R.string.settings_satellite_copy))
}
