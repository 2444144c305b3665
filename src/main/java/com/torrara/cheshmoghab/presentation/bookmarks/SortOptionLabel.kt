package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.animation.core.ResourceHelpers
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import com.torrara.cheshmoghab.R

// Label of one sort option in the sort menu; the selected option is drawn in a different color.
internal class SortOptionLabel(
    @JvmField val option: BookmarkSortOption,
    @JvmField val selectedOption: BookmarkSortOption
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            val option = this.option
            // Only ordinals 0 and 1 have labels. Any further BookmarkSortOption entry reaches the
            // throw below, so a new option also needs a string resource here.
            val label: String = when (option.ordinal) {
                0 -> ResourceHelpers.stringResourceInGroup(composer, -288019584, R.string.bookmarks_sort_newest, composer)
                1 -> ResourceHelpers.stringResourceInGroup(composer, -288015356, R.string.bookmarks_sort_oldest, composer)
                else -> {
                    // The K/C pair runs before the throw, so the group stays balanced on this path
                    // too.
                    composer.K(-288022289)
                    composer.C()
                    throw NoWhenBranchMatchedException()
                }
            }
            val color: Long
            // SortMenuContent passes the same selectedOption to every label, so at most one item
            // in the menu gets the highlight color.
            if (option == selectedOption) {
                // Each branch opens and closes its own group with a distinct key, so switching
                // selection does not reuse the other branch's slots.
                composer.K(-338361797)
                color = MaterialTheme.a(composer).a
                composer.C()
            } else {
                composer.K(-338235751)
                color = MaterialTheme.a(composer).q
                composer.C()
            }
            TextKt.b(
                label,
                null,
                color,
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
                null,
                composer,
                0,
                0,
                131066
            )
        }
    }
}
