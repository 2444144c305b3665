package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.torrara.cheshmoghab.presentation.article.ArticleActionHandler

// Items of the sort dropdown menu, one per sort option.
internal class SortMenuContent(
    @JvmField val onSortOptionSelected: Function1<BookmarkSortOption, Unit>,
    @JvmField val selectedOption: BookmarkSortOption
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            // Menu items follow the declaration order of BookmarkSortOption.entries, so reordering
            // the enum reorders the menu.
            for (option in BookmarkSortOption.entries) {
                val label = ComposableLambdaKt.b(-1780174604, SortOptionLabel(option, selectedOption), composer)
                composer.K(-394269553)
                val onSelected = this.onSortOptionSelected
                // A plain or is used instead of ||, so composer.J runs for both values on every
                // pass, even when the first already reports a change.
                val invalid = composer.J(onSelected) or composer.J(option)
                var onClick = composer.f()
                // A new ArticleActionHandler is built only when onSelected or option changed, or
                // when the slot still holds Composer.Companion.a. Otherwise the stored one is
                // reused.
                if (invalid || onClick === Composer.Companion.a) {
                    onClick = ArticleActionHandler(onSelected, 2, option)
                    composer.D(onClick)
                }
                composer.C()
                AndroidMenu_androidKt.b(
                    label,
                    onClick as Function0<Unit>,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6
                )
            }
        }
    }
}
