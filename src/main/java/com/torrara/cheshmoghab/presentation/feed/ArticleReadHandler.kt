/*
 * Marks the article as read in the view model, then passes its id to onRead. A null or non-Article
 * argument fails the cast.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Article

class ArticleReadHandler(
    private val viewModel: FeedViewModel,
    private val onRead: (String) -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(article: Any?) {
        viewModel.markAsRead((article as Article).id)
        onRead(article.id)
    }
}
