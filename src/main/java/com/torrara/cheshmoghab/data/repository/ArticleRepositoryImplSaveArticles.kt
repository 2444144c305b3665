package com.torrara.cheshmoghab.data.repository

import android.os.StatFs
import com.torrara.cheshmoghab.data.database.PersianNormalizer
import com.torrara.cheshmoghab.data.database.entity.ArticleEntity
import com.torrara.cheshmoghab.domain.entity.Article

/**
 * Pre-write storage check: throws [InsufficientStorageException] when less
 * than 1 MB is free before the articles are written.
 *
 * StatFs failure is treated as "optimistic-OK" and the write is attempted.
 */
internal suspend fun ArticleRepositoryImpl.saveArticles(articles: List<Article>) {
    // An empty list returns here, before the storage check or any DAO call, so it never throws.
    if (articles.isEmpty()) return

  val hasEnoughSpace =   try {
        val stat = StatFs(context.filesDir.absolutePath)
        val availableBytes = stat.availableBytes
        // The 1L keeps the product a Long: 1 × 1024 × 1024 = 1,048,576 bytes.
        availableBytes >= (1L * 1024 * 1024) // فقط چک کن حداقل 1MB هست
    } catch (e: Exception) {
        true // assume enough space when StatFs fails
    }


    if (!hasEnoughSpace) {
        throw InsufficientStorageException("Not enough disk space to save " + articles.size + " articles")
    }

    // Blank broadcastId and summary, and empty tags and originalLanguage, are stored as null. The
    // search text joins title and body with a space so their boundary words stay separate.
    articleDao.upsertAll(
        articles.map { article ->
            ArticleEntity(
                article.id,
                article.channelId,
                article.broadcastId.takeIf { !it.isBlank() },
                article.title,
                article.body,
                article.summary.takeIf { !it.isBlank() },
                article.category.name,
                article.tags.takeIf { it.isNotEmpty() },
                article.author,
                article.source,
                article.imageData,
                null,
                article.publishedAt,
                article.receivedAt,
                article.isRead,
                article.isBookmarked,
                null,
                PersianNormalizer.normalizeForSearch(article.title + " " + article.body),
                article.isTranslated,
                article.originalLanguage?.takeIf { it.isNotEmpty() },
            )
        },
    )
}
