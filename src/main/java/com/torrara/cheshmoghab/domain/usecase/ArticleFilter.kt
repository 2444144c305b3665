package com.torrara.cheshmoghab.domain.usecase

import com.torrara.cheshmoghab.domain.entity.ArticleCategory

/**
 * Filter types for article queries.
 */
sealed class ArticleFilter {
    /** All articles, optionally filtered by channel */
    data class All(val channelId: String? = null) : ArticleFilter()
    
    /** Only unread articles */
    data object Unread : ArticleFilter()
    
    /** Only bookmarked articles */
    data object Bookmarked : ArticleFilter()
    
    /** Recent articles, optionally filtered by channel */
    data class Recent(val channelId: String? = null) : ArticleFilter()
    
    /** Search by keyword */
    data class Search(val query: String) : ArticleFilter()
    
    /** Filter by category */
    data class ByCategory(val category: ArticleCategory) : ArticleFilter()
}
