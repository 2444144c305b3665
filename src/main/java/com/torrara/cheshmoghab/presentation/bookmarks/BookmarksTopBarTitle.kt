package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

// Title row of the bookmarks top bar; a badge with the count is shown when it is positive.
@Composable
internal fun BookmarksTopBarTitle(count: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.bookmarks_title), style = MaterialTheme.typography.titleLarge)
        // A count of zero or below gives just the title, with no spacer and no card.
        if (count > 0) {
            // An 8dp gap keeps the badge apart from the title text.
            Spacer(Modifier.width(8.dp))
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                content = bookmarksCountText(count)
            )
        }
    }
}
