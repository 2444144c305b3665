/*
 * Draws the count given at construction as one text element, using a text style taken from the
 * theme; callers invoke it with a Composer and a changed mask.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer

// Content of the count badge next to the bookmarks title.
internal class BookmarksTopBarCountBadge(@JvmField val count: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the low two bits of changed are tested: changed 6 gives 2, so composer.r() decides;
        // changed 1 gives 1, and the text is drawn.
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            // A count of 12 is shown as "12".
            TextKt.b(
                count.toString(),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MaterialTheme.b(composer).k,
                composer,
                0,
                0,
                65534
            )
        }
    }
}
