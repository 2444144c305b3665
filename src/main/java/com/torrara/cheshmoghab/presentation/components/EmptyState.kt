package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Article
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** An icon, a title, a message and, when both are given, an action button. */
@Composable
fun EmptyState(
    icon: ImageVector,
    title: String,
    message: String,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, null, Modifier.size(72.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))
        Spacer(Modifier.height(16.dp))
        Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(message, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
        if (actionLabel != null && onAction != null) {
            Spacer(Modifier.height(24.dp))
            Button(onClick = onAction) { Text(actionLabel) }
        }
    }
}

/** The no-news state: scan a code to receive news. */
@Composable
fun EmptyState(onAction: () -> Unit, modifier: Modifier) {
    EmptyState(Icons.AutoMirrored.Outlined.Article, "خبری وجود ندارد", "برای دریافت اخبار، کد QR را اسکن کنید.", "اسکن کد QR", onAction, modifier)
}

@Composable
fun DefaultEmptyState(modifier: Modifier) {
    EmptyState(Icons.Outlined.Inbox, "چیزی برای نمایش نیست", "هنوز محتوایی دریافت نشده است.", modifier = modifier)
}

@Composable
fun CompactEmptyState(modifier: Modifier) {
    Text(
        "چیزی برای نمایش نیست",
        modifier.fillMaxWidth().padding(16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun ScanEmptyState(onStartScan: () -> Unit, modifier: Modifier) {
    EmptyState(Icons.Outlined.QrCodeScanner, "آماده دریافت", "دوربین را به سوی کد QR پخش بگیرید.", "شروع اسکن", onStartScan, modifier)
}

@Composable
fun ScanQrEmptyState(onScan: () -> Unit) {
    EmptyState(onScan, Modifier)
}

@Composable
fun NoBookmarksEmptyState(modifier: Modifier = Modifier) {
    EmptyState(Icons.Outlined.BookmarkBorder, "نشانکی ندارید", "خبرهایی که نشان کنید اینجا می‌آیند.", modifier = modifier)
}
