/*
 * Previews BreakingNewsAlert with an unread Alert of type BREAKING, passing empty click and
 * dismiss callbacks so the preview stays inert.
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
fun BreakingNewsAlertSample1() {
    // receivedAt is 300000 ms (5 minutes) before composition, while timestamp is the current time.
    // The two fields therefore differ by about five minutes.
    val alert = Alert(
        id = "alert-1",
        broadcastId = "broadcast-1",
        channelId = "channel-1",
        type = AlertType.BREAKING,
        message = "این یک خبر فوری است که به کاربران اطلاع‌رسانی می‌شود. متن خبر فوری در حداکثر دو خط نمایش داده می‌شود.",
        receivedAt = System.currentTimeMillis() - 300000,
        timestamp = System.currentTimeMillis(),
        isRead = false
    )

    BreakingNewsAlert(
        alert = alert,
        onClick = { },
        onDismiss = { },
        modifier = Modifier.padding(16.dp)
    )
}
