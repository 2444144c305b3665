/*
 * Renders one ad as a themed card with, top to bottom, a bold ad label, the ad title, selectable
 * body text and, only when the ad has a non-blank link, a clickable row. Colours come from the app
 * theme's ad colours and the Material primary colour. The body text's size follows the theme's
 * typography scale. Tapping the row invokes an ArticleActionHandler built from the current context
 * and the ad.
 */
@file:JvmName("AdCardKt")

package com.torrara.cheshmoghab.presentation.components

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OpenInBrowser
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.domain.entity.Ad
import com.torrara.cheshmoghab.presentation.article.ArticleActionHandler
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme

@Composable
fun AdCard(ad: Ad, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val textColor = CheshmOghabTheme.colors.onAdBackground
    // Multiplies the body font size and line height, so a scale of 1.2 gives 18sp text on 26.4sp
    // lines.
    val scale = CheshmOghabTheme.typographyScale
    Card(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = CheshmOghabTheme.colors.adBackground), elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) {
        Column(modifier = Modifier.fillMaxWidth().padding(14.dp)) {
            // TopEnd alignment inside a full-width Box pins the short label to the end corner
            // rather than the start.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) { Text(text = stringResource(R.string.ad_label), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Bold) }
            Spacer(Modifier.height(4.dp))
            Text(text = ad.title, color = textColor, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            // Only the body text is selectable and copyable; the title and the label are not.
            SelectionContainer {
                // Text direction is forced right-to-left whatever the surrounding layout
                // direction, and the colour is the ad text colour at 85% opacity.
                Text(
                    text = ad.text,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = (15 * scale).sp,
                        textDirection = TextDirection.Rtl,
                        lineHeight = (22 * scale).sp
                    ),
                    color = textColor.copy(alpha = 0.85f)
                )
            }
            // A null, empty or whitespace-only link hides both the spacer and the row.
            if (!ad.link.isNullOrBlank()) {
                Spacer(Modifier.height(10.dp))
                // remember keyed on context and ad keeps the same handler across recompositions
                // until either key changes. The whole full-width row is clickable, while its icon
                // and label sit at the end.
                Row(modifier = Modifier.fillMaxWidth().clickable(onClick = remember(context, ad) { ArticleActionHandler(context, ad) as () -> Unit }), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                    // No content description is given, since the text beside the icon already
                    // labels the row.
                    Icon(imageVector = Icons.Outlined.OpenInBrowser, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f))
                    Spacer(Modifier.width(6.dp))
                    Text(text = stringResource(R.string.view_ad_channel), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f))
                }
            }
        }
    }
}
