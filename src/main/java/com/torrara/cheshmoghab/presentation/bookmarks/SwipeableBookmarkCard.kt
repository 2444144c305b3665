package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.presentation.components.ArticleCard

// Foreground content of a swipeable bookmark: the article card itself.
internal class SwipeableBookmarkCard(
    @JvmField val article: Article,
    @JvmField val onClick: () -> Unit,
    @JvmField val onDelete: () -> Unit
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            composer.K(1208319786)
            val onDelete = this.onDelete
            val invalid = composer.J(onDelete)
            var onBookmarkClick = composer.f()
            // The bookmark callback for ArticleCard wraps onDelete. It is rebuilt only when
            // onDelete changed or the slot holds Composer.Companion.a, and article is not part of
            // that check.
            if (invalid || onBookmarkClick === Composer.Companion.a) {
                onBookmarkClick = BookmarkItemCallback(onDelete, 1)
                composer.D(onBookmarkClick)
            }
            composer.C()
            // onClick is passed through directly, without caching, and the card's bookmark action
            // deletes the item.
            ArticleCard(
                article,
                onClick,
                onBookmarkClick as Function1<Article, Unit>,
                null,
                composer,
                0,
                8
            )
        }
    }
}
