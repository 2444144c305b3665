package com.torrara.cheshmoghab.domain.usecase

import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.repository.ArticleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Use case for getting and managing articles.
 */
class GetArticlesUseCase(
    val articleRepository: ArticleRepository
) {
    /**
     * Get recent articles.
     */
    operator fun invoke(): Flow<List<Article>> {
        return articleRepository.getAllArticles().map { list ->
            list.filter { it.isRecent() }
        }
    }
    
    /**
     * Get paginated articles.
     */
    fun paginated(limit: Int, offset: Int): Flow<List<Article>> {
        // toList copies each emitted list.
        return articleRepository.getArticlesPaginated(limit, offset).map { list ->
            list.toList()
        }
    }
    
    /**
     * Get the number of articles as a flow.
     */
    fun count(): Flow<Int> {
        // Counts every article, recent or not, so it can exceed the size of the list from invoke.
        return articleRepository.getAllArticles().map { list ->
            list.size
        }
    }
    
    /**
     * Get article by ID, optionally marking it as read.
     */
    suspend fun getById(id: String, markAsRead: Boolean): Article? {
        val article = articleRepository.getArticleById(id)
        
        // Writes only when asked and still unread. The returned article keeps the isRead value
        // fetched before marking.
        if (article != null && markAsRead && !article.isRead) {
            articleRepository.markAsRead(id)
        }
        
        return article
    }

    companion object
}
