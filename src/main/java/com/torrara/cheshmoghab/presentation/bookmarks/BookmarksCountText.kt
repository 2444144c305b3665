/*
 * Returns column content that shows a count as one padded label, with its text from prt and its
 * style from the theme's labelMedium and onPrimaryContainer colour.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.util.prt

// Card content showing the bookmarks count in Persian digits
@Composable
internal fun bookmarksCountText(
    count: Int
): @Composable ColumnScope.() -> Unit {
    // count is captured when this lambda is built, so a changed count appears only after this
    // function runs again and returns a new lambda.
    return {
        // prt returns the string that is shown.
        val countText = count.prt()
        Text(
            text = countText,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
