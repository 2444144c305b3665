/*
 * Renders one article as a tappable card. It turns the publish timestamp into a Persian
 * relative-time label and combines the title, summary, source and that label into a single
 * accessibility description. The read flag drives the card colour, elevation, title weight and
 * unread dot. The bookmark button only appears when a bookmark callback is supplied. Its icon,
 * tint and spoken label follow the bookmarked flag. Merged semantics make screen readers announce
 * the combined description rather than each child text separately.
 */
@file:JvmName("ArticleCardKt")

package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabCustomShapes
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme
import com.torrara.cheshmoghab.util.prt

@Composable
fun ArticleCard(
    article: Article,
    onClick: () -> Unit,
    onBookmarkClick: ((Article) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Keyed on publishedAt, so the label is computed once per timestamp and stays frozen while the
    // card remains composed. It only recomputes when publishedAt changes or the card re-enters
    // composition.
    val timeAgo = remember(article.publishedAt) {
        val now = System.currentTimeMillis()
        // Treats publishedAt as epoch milliseconds, like currentTimeMillis. A future timestamp
        // gives a negative diff, which lands in the seconds < 60 branch and shows the "just now"
        // text.
        val diff = now - article.publishedAt
        // Each unit is derived by truncating integer division from the previous one. For example,
        // a diff of 90,000,000 ms gives 90,000 s, 1,500 min, 25 h and 1 day.
        val seconds = diff / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24
        val weeks = days / 7
        // Months are approximated as 30 days, counted from days rather than from weeks.
        val months = days / 30

        // Branches are tested in order and the first match wins. For example, 30 days gives weeks
        // 4 and months 1, so it falls through to the month branch as 1 month. 400 days gives
        // months 13, so the year branch shows 13 / 12 = 1.
        when {
            seconds < 60 -> "همین الان"
            // Every count goes through prt() before being joined with its unit text.
            minutes < 60 -> "${minutes.toInt().prt()} دقیقه پیش"
            hours < 24 -> "${hours.toInt().prt()} ساعت پیش"
            days < 7 -> "${days.toInt().prt()} روز پیش"
            // 28-29 days give four weeks but zero months
            weeks < 4 || months < 1 -> "${weeks.toInt().prt()} هفته پیش"
            months < 12 -> "${months.toInt().prt()} ماه پیش"
            else -> "${(months / 12).toInt().prt()} سال پیش"
        }
    }

    // Parts are joined with an em dash. A blank summary is skipped, and so is a null or blank
    // source.
    val accessibilityDescription = buildString {
        append(article.title)
        if (article.summary.isNotBlank()) {
            append(" — ${article.summary}")
        }
        article.source?.let { src ->
            if (src.isNotBlank()) append(" — $src")
        }
        if (timeAgo.isNotBlank()) {
            append(" — $timeAgo")
        }
    }

    // Read cards use a half-transparent surfaceVariant and, further down, zero elevation instead
    // of 2dp, so they sit visually behind unread ones.
    val cardColor = if (article.isRead) {
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
    } else {
        MaterialTheme.colorScheme.surface
    }

    // The clickable is applied to the whole card with a Button role, so a tap anywhere outside the
    // bookmark button calls onClick.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // With mergeDescendants, this description covers the whole card for accessibility
                // services instead of each Text being read alone.
                contentDescription = accessibilityDescription
            }
            .clickable(
                onClick = onClick,
                role = androidx.compose.ui.semantics.Role.Button
            ),
        shape = CheshmOghabCustomShapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = cardColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (article.isRead) 0.dp else 2.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Top row: category chip and time
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Groups the unread dot and the category chip 8dp apart. The outer SpaceBetween
                // then pushes the time label to the opposite edge.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Unread indicator
                    if (!article.isRead) {
                        // The dot is 8dp, and the clip to CircleShape rounds its rectangular
                        // background into a circle. The dot is only drawn for unread articles.
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(
                                    color = MaterialTheme.colorScheme.primary,
                                    shape = RectangleShape
                                )
                        )
                    }

                    // Category chip
                    CategoryChip(category = article.category, modifier = Modifier)
                }

                Text(
                    text = timeAgo,
                    style = CheshmOghabTheme.textStyles.caption,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Title and bookmark icon row
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // weight(1f) gives the title all the width left after the bookmark button. Titles
                // are cut to two lines with an ellipsis.
                Text(
                    text = article.title,
                    style = MaterialTheme.typography.titleMedium,
                    color = if (article.isRead) {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                    fontWeight = if (article.isRead) {
                        FontWeight.Normal
                    } else {
                        FontWeight.Bold
                    },
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
                )

                // Bookmark button
                if (onBookmarkClick != null) {
                    // The tap hands the same article back to the caller. The card itself does not
                    // change any bookmark state.
                    IconButton(
                        onClick = { onBookmarkClick(article) },
                        modifier = Modifier.size(48.dp)
                    ) {
                        // The label names the action a tap would take: remove when already
                        // bookmarked, add otherwise.
                        val bookmarkDesc = if (article.isBookmarked) {
                            stringResource(R.string.remove_bookmark)
                        } else {
                            stringResource(R.string.add_bookmark)
                        }
                        Icon(
                            imageVector = if (article.isBookmarked) {
                                Icons.Filled.Bookmark
                            } else {
                                Icons.Outlined.BookmarkBorder
                            },
                            contentDescription = bookmarkDesc,
                            tint = if (article.isBookmarked) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            },
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(6.dp))

            // Summary (2 lines max)
            Text(
                text = article.summary,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth()
            )

            // This gap is added even when source is null, so cards without a source keep the same
            // bottom spacing.
            Spacer(modifier = Modifier.height(12.dp))

            // Source
            article.source?.let { source ->
                Text(
                    text = source,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
