/*
 * Fills a lazy list with the feed's rows in a fixed order: an optional last-scan row, one row per
 * article with ads placed between them, an optional loading row, and a closing spacer. Each row
 * gets a string key made from its kind and, for articles and ads, its id.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.lazy.LazyListScope
import com.torrara.cheshmoghab.domain.entity.Ad
import com.torrara.cheshmoghab.domain.entity.Article

class ArticleListBuilder(
    private val lastScanTime: Long?,
    private val articles: List<Article>,
    private val loadingMore: Boolean,
    private val ads: List<Ad>,
    private val onArticleClick: (Article) -> Unit,
    private val onBookmark: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (lastScanTime != null) {
            scope.item(key = "last_scan") { LastScanItemContent(lastScanTime) }
        }

        articles.forEachIndexed { index, article ->
            scope.item(key = "article_${article.id}") { ArticleItemContent(article, onArticleClick, onBookmark) }
            // An ad follows every fifth article, as long as ads remain.
            if (index > 0 && (index + 1) % 5 == 0) {
                // Maps an article position to an ad slot. Index 4 gives ad 0 and index 9 gives ad
                // 1, and the size check below drops any slot past the last ad.
                val adIndex = (index + 1) / 5 - 1
                if (adIndex < ads.size) {
                    val ad = ads[adIndex]
                    scope.item(key = "ad_${ad.id}") { AdItemContent(ad) }
                }
            }
        }

        if (loadingMore) {
            scope.item(key = "loading_more") { LoadingMoreItemContent() }
        }

        scope.item(key = "bottom_spacer") { BottomSpacerItemContent() }
    }
}
