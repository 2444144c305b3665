package com.torrara.cheshmoghab.presentation.article

import android.content.Context
import androidkeystore.AndroidKeyStoreStandIn
import com.torrara.cheshmoghab.data.database.DatabasePassphraseProvider
import com.torrara.cheshmoghab.data.repository.ArticleRepositoryImpl
import com.torrara.cheshmoghab.di.DatabaseModule
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.usecase.BookmarkArticleUseCase
import com.torrara.cheshmoghab.domain.usecase.GetArticlesUseCase
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowStatFs

/** The app's database and article repository, with articles of the root channel stored through it. */
class ArticleTestDb(context: Context, vararg articles: Article) {
    init {
        AndroidKeyStoreStandIn.install()
        ShadowStatFs.registerStats(context.filesDir, 1000, 1000, 1000) // free space for the storage check
    }
    val db = DatabaseModule().provideAppDatabase(context, DatabasePassphraseProvider(context))
    val repo = ArticleRepositoryImpl(db.articleDao(), context)
    val getArticles = GetArticlesUseCase(repo)
    val bookmarks = BookmarkArticleUseCase(repo)

    init {
        runBlocking {
            repo.insertArticles(articles.toList())
            articles.filter { it.isBookmarked }.forEach { bookmarks.setBookmarked(it.id, true) }
        }
    }

    fun stored(id: String) = runBlocking { repo.getArticleById(id)!! }

    companion object {
        fun article(id: String, title: String, publishedAt: Long, receivedAt: Long, bookmarked: Boolean = false, tags: List<String> = emptyList()) =
            Article(id = id, broadcastId = "b1", channelId = "cheshmoghab_tv", title = title, summary = "خلاصه $id", body = "متن $title",
                source = "ایرنا", tags = tags, publishedAt = publishedAt, receivedAt = receivedAt, isBookmarked = bookmarked)
    }
}
