package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.domain.entity.Alert
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.presentation.feed.BreakingNewsBannerLambda
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme

/** The feed's breaking-news banner: tapping it opens the article, its close button dismisses it. */
@Composable
fun BreakingNewsBanner(article: Article, onClick: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = CheshmOghabTheme.colors.breaking),
    ) {
        BreakingNewsBannerLambda(article, onDismiss)()
    }
}

/** A breaking or emergency alert: its message with a dismiss button. */
@Composable
fun BreakingNewsAlert(alert: Alert, onClick: () -> Unit = {}, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = CheshmOghabTheme.colors.breaking),
    ) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.LocalFireDepartment, null, Modifier.size(24.dp), tint = CheshmOghabTheme.colors.onBreakingNews)
            Spacer(Modifier.width(12.dp))
            Text(
                text = alert.message,
                modifier = Modifier.weight(1f),
                color = CheshmOghabTheme.colors.onBreakingNews,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            IconButton(onClick = onDismiss, modifier = Modifier.size(48.dp)) {
                Icon(Icons.Filled.Close, stringResource(R.string.dismiss_breaking_news), Modifier.size(20.dp), tint = CheshmOghabTheme.colors.onBreakingNews)
            }
        }
    }
}
