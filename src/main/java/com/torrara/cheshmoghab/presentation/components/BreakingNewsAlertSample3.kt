/*
 * Previews BreakingNewsAlert with an unread EMERGENCY Alert, the counterpart to the BREAKING alert
 * in BreakingNewsAlertSample1.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.domain.entity.Alert
import com.torrara.cheshmoghab.domain.entity.AlertType

@Preview(showBackground = true, locale = "fa")
@Composable
fun BreakingNewsAlertSample3() {
    // receivedAt is 60000 ms (one minute) before composition, while timestamp is now.
    val alert = Alert(
        id = "alert-2",
        broadcastId = "broadcast-2",
        channelId = "channel-2",
        type = AlertType.EMERGENCY,
        message = "هشدار اضطراری: این پیام فوری نیازمند توجه فوری است.",
        receivedAt = System.currentTimeMillis() - 60000,
        timestamp = System.currentTimeMillis(),
        isRead = false
    )

    // No onClick is passed, so the component's default for that parameter applies. Only onDismiss
    // is supplied.
    BreakingNewsAlert(
        alert = alert,
        onDismiss = { },
        modifier = Modifier.padding(16.dp)
    )
}
