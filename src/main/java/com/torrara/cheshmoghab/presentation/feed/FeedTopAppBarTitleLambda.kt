package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.util.prt

internal class FeedTopAppBarTitleLambda(
    private val count: Int
) {
    @Composable
    public operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val title: String = stringResource(R.string.title);
            val color: Color = MaterialTheme.colorScheme.primary;
            val bold: FontWeight = FontWeight.Bold;
            val textStyle: TextStyle = MaterialTheme.typography.headlineMedium;
            Text(title, color = color, fontWeight = bold, style = textStyle);
            if (count > 0) {
                Spacer(Modifier.width(8.dp));
                Badge(containerColor = MaterialTheme.colorScheme.error, contentColor = MaterialTheme.colorScheme.onError) {
                    // Counts above 99 are shown with a fixed overflow label.
                    Text(if (count > 99) stringResource(R.string.badge_count_overflow) else count.prt(), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }

}
