/*
 * Forwards a value to the view-model action picked by kind: 0 selects a channel, 1 a category, 2
 * toggles a bookmark, and anything else sets the search query. A value of the wrong type fails its
 * cast.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.ArticleCategory

class FeedActionHandler(
    private val viewModel: FeedViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.selectChannelById(value as String?)
            1 -> viewModel.setSelectedCategory(value as ArticleCategory?)
            2 -> viewModel.toggleBookmark(value as String)
            else -> viewModel.updateSearchQuery(value as String)
        }
    }
}
