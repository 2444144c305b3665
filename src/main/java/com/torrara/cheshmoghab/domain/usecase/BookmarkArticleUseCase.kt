package com.torrara.cheshmoghab.domain.usecase

import com.torrara.cheshmoghab.domain.repository.ArticleRepository

/**
 * Use case for bookmark operations on articles.
 */
class BookmarkArticleUseCase(
    val articleRepository: ArticleRepository
) {
    /**
     * Toggle bookmark status for an article.
     * 
     * @return New bookmark status, or null if article not found
     */
    suspend fun toggleBookmark(articleId: String): Boolean? {
        val article = articleRepository.getArticleById(articleId) ?: return null
        // Computed from the stored value read just above, so true becomes false and false becomes
        // true.
        val newStatus = !article.isBookmarked
        articleRepository.setBookmark(articleId, newStatus)
        return newStatus
    }

    /**
     * Set bookmark status explicitly.
     *
     * @return false if article not found, true otherwise
     */
    suspend fun setBookmarked(articleId: String, bookmarked: Boolean): Boolean {
        val article = articleRepository.getArticleById(articleId) ?: return false
        
        // Writes only when the status differs; setting the current value skips the write but still
        // returns true.
        if (article.isBookmarked != bookmarked) {
            articleRepository.setBookmark(articleId, bookmarked)
        }
        return true
    }
}
