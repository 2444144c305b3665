/*
 * Renders a breaking-news banner row for one Article, tinting the icon, label, title and close
 * icon with the theme's onBreakingNews color. It reads only article.title and calls onDismiss when
 * the close button is pressed. It sets no background modifier, so the banner's surface color comes
 * from whatever encloses it.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.NewReleases
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme

/**
 * One row: a leading icon, a label over the article title, and a dismiss button. onDismiss is
 * attached only to the close button, not the row.
 */
internal class BreakingNewsBannerLambda(private val article: Article, private val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description because it is decorative; the label text below
            // carries the meaning for accessibility.
            Icon(
                imageVector = Icons.Outlined.NewReleases,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = CheshmOghabTheme.colors.onBreakingNews
            )

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives the text column all the width left after the icon and button, which
            // keeps the close button at the row's end.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The label uses the banner color at 90 percent alpha, so it reads slightly softer
                // than the title.
                Text(
                    text = stringResource(R.string.breaking_news),
                    color = CheshmOghabTheme.colors.onBreakingNews.copy(alpha = 0.9f),
                    style = CheshmOghabTheme.textStyles.label,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(2.dp))
                // Long titles stop at two lines and end in an ellipsis, so the banner's height
                // stays bounded.
                Text(
                    text = article.title,
                    color = CheshmOghabTheme.colors.onBreakingNews,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // The button keeps a 48dp touch area while its icon is drawn at 20dp.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(48.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(R.string.dismiss_breaking_news),
                    modifier = Modifier.size(20.dp),
                    tint = CheshmOghabTheme.colors.onBreakingNews
                )
            }
        }
    }
}
