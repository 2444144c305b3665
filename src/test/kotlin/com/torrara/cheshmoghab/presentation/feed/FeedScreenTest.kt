package com.torrara.cheshmoghab.presentation.feed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.data.fountain.FountainDecoder
import com.torrara.cheshmoghab.data.preferences.SatelliteInfoRepository
import com.torrara.cheshmoghab.data.repository.AdRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ArticleRepositoryImpl
import com.torrara.cheshmoghab.data.repository.BroadcastRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ChannelRepositoryImpl
import com.torrara.cheshmoghab.data.repository.TelegramRepositoryImpl
import com.torrara.cheshmoghab.data.repository.TweetRepositoryImpl
import com.torrara.cheshmoghab.domain.entity.RawPacket
import com.torrara.cheshmoghab.domain.usecase.BookmarkArticleUseCase
import com.torrara.cheshmoghab.domain.usecase.DecodeBroadcastUseCase
import com.torrara.cheshmoghab.domain.usecase.DecodeResult
import com.torrara.cheshmoghab.domain.usecase.GetArticlesUseCase
import com.torrara.cheshmoghab.presentation.navigation.FeedTabRequest
import com.torrara.cheshmoghab.presentation.telegram.TelegramScreen
import com.torrara.cheshmoghab.presentation.telegram.TelegramViewModel
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme
import com.torrara.cheshmoghab.presentation.tweets.TweetsScreen
import com.torrara.cheshmoghab.presentation.tweets.TweetsViewModel
import com.torrara.cheshmoghab.testutil.BroadcastGraph
import com.torrara.cheshmoghab.testutil.TestBroadcasts
import com.torrara.cheshmoghab.testutil.TestBroadcasts.article
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * The News tab on a real database: content arrives as a signed broadcast through the app's
 * DecodeBroadcastUseCase; FeedScreen, TweetsScreen and TelegramScreen run on their real ViewModels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp")
class FeedScreenTest {
    @get:Rule val compose = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric reports no free space; the app's storage checks need 1 MiB.
        .also { ShadowStatFs.registerStats(it.filesDir, 10_000, 10_000, 10_000) }
    private val graph = BroadcastGraph(context)
    private val db = graph.db
    private val key = TestBroadcasts.Key()
    private val bus = FeedSearchBus()
    private val articles = ArticleRepositoryImpl(db.articleDao(), context)
    private val opened = mutableListOf<String>()
    private var scans = 0
    private val now = System.currentTimeMillis()

    @After fun close() = db.close()

    private fun str(id: Int, vararg args: Any) = context.getString(id, *args)

    /** Sends one signed broadcast of [content] through the scanner's use case until it completes. */
    private fun receive(id: Long, content: Map<String, Any?>) = runBlocking {
        val channels = ChannelRepositoryImpl(db.channelDao(), graph.defaultChannels, Moshi.Builder().build())
        if (db.channelDao().getById("news") == null) graph.addChannel("news", key)
        val decode = DecodeBroadcastUseCase(
            BroadcastRepositoryImpl(
                db.broadcastDao(), db.partialBroadcastDao(), db.channelDao(), db.alertDao(), db.configDao(), db.tweetDao(),
                db.telegramMessageDao(), db.adDao(), FountainDecoder(), graph.broadcastProcessor, articles,
                SatelliteInfoRepository(context), context
            ),
            channels
        )
        val data = TestBroadcasts.zstd(TestBroadcasts.json("news", id, content, key))
        var last: DecodeResult? = null
        for (packet in TestBroadcasts.packets("news", id, data)) {
            last = decode.processPacket(RawPacket.fromBytes(packet)!!)
            if (last !is DecodeResult.Collecting && last !is DecodeResult.Duplicate) break
        }
        assertTrue("$last", last is DecodeResult.Complete)
    }

    private fun news(id: String, title: String, category: String, minutesAgo: Int = 0) =
        article(id, title = title) + mapOf("category" to category, "publishedAt" to now - minutesAgo * 60_000L)

    private fun feed(): FeedViewModel = FeedViewModel(
        GetArticlesUseCase(articles), BookmarkArticleUseCase(articles), articles,
        ChannelRepositoryImpl(db.channelDao(), graph.defaultChannels, Moshi.Builder().build()), graph.defaultChannels,
        AdRepositoryImpl(db.adDao()), FeedTabRequest(), bus, SavedStateHandle()
    )

    private fun showFeed() = compose.setContent {
        CheshmOghabTheme(darkTheme = false, fontScale = 1f) { FeedScreen(feed(), { opened += it }, { scans++ }, Modifier) }
    }

    private fun list() = compose.onNode(hasScrollAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    /** Lets Room, the debounce and the refresh delays run, then waits for [text]. */
    private fun ComposeContentTestRule.await(text: String, present: Boolean = true) = waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == present
    }

    @Test
    fun feedListsArticlesWithAnAdOpensAndBookmarks() {
        receive(1, TestBroadcasts.content(
            articles = (1..6).map { news("a$it", "خبر شماره $it", "politics", minutesAgo = it) },
            extra = mapOf("ads" to listOf(mapOf("id" to "ad1", "title" to "آگهی آزمایشی", "text" to "متن آگهی", "placement" to "articles", "priority" to 1)))
        ))
        showFeed()
        compose.await("خبر شماره 1")
        // The ad follows the fifth article.
        list().performScrollToNode(hasText("آگهی آزمایشی"))
        list().performScrollToNode(hasText("خبر شماره 1"))
        compose.onNodeWithText("خبر شماره 1").performClick()
        compose.waitUntil(20_000) { runBlocking { db.articleDao().getById("a1")!!.isRead } }
        assertEquals(listOf("a1"), opened)
        compose.onAllNodesWithContentDescription(str(R.string.add_bookmark))[0].performClick()
        compose.waitUntil(20_000) { runBlocking { db.articleDao().getById("a1")!!.isBookmarked } }
    }

    @Test
    fun categoryChipAndSearchFilterTheArticles() {
        receive(2, TestBroadcasts.content(articles = listOf(news("p1", "سیاست روز", "politics"), news("s1", "فوتبال امشب", "sports"))))
        showFeed()
        compose.await("سیاست روز")
        compose.onAllNodes(hasText("ورزشی"))[0].performClick() // the chip row is above the cards
        compose.await("سیاست روز", present = false)
        compose.onNodeWithText("فوتبال امشب").assertExists()
        compose.onNodeWithText(str(R.string.category_all)).performClick()
        compose.await("سیاست روز")
        compose.onNodeWithContentDescription(str(R.string.feed_search_placeholder)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("فوتبال")
        compose.await("سیاست روز", present = false)
        assertEquals("فوتبال", bus.query.value)
    }

    @Test
    fun breakingNewsBannerShowsOpensAndIsDismissed() {
        receive(3, TestBroadcasts.content(articles = listOf(news("b1", "زلزله در شهر", "breaking"), news("g1", "هوای آفتابی", "general", 5))))
        showFeed()
        compose.await(str(R.string.breaking_news))
        // The banner sits above the list, so its title is the first of the two.
        compose.onAllNodes(hasText("زلزله در شهر"))[0].performClick()
        assertEquals(listOf("b1"), opened)
        compose.onNodeWithContentDescription(str(R.string.dismiss_breaking_news)).performClick()
        compose.waitUntil(20_000) { runBlocking { db.articleDao().getById("b1")!!.isRead } }
        compose.onNodeWithContentDescription(str(R.string.dismiss_breaking_news)).assertDoesNotExist()
    }

    @Test
    fun scanActionsAndTheEmptyStateAskForTheReceiveTab() {
        showFeed()
        compose.await(str(R.string.feed_empty_title))
        compose.onNodeWithText(str(2131755208)).performClick()
        compose.onNodeWithContentDescription(str(2131755207)).performClick()
        assertEquals(2, scans)
    }

    @Test
    fun tweetsPageListsAndFiltersByCategoryAndAuthor() {
        receive(4, TestBroadcasts.content(articles = emptyList(), extra = mapOf("tweets" to listOf(
            mapOf("id" to "t1", "authorUsername" to "ali", "authorName" to "علی", "text" to "توییت اقتصادی", "isRetweet" to false, "postedAt" to now, "categoryFa" to "اقتصاد"),
            mapOf("id" to "t2", "authorUsername" to "sara", "authorName" to "سارا", "text" to "توییت ورزشی", "isRetweet" to false, "postedAt" to now, "categoryFa" to "ورزش")
        ))))
        val vm = TweetsViewModel(TweetRepositoryImpl(db.tweetDao()), AdRepositoryImpl(db.adDao()), bus)
        compose.setContent { CheshmOghabTheme(false, 1f) { TweetsScreen("", { scans++ }, vm) } }
        compose.await("توییت ورزشی")
        compose.onNodeWithText("اقتصاد").performClick()
        compose.await("توییت ورزشی", present = false)
        compose.onNodeWithText(str(R.string.category_all)).performClick()
        compose.await("توییت ورزشی")
        compose.onNodeWithText(str(R.string.tweets_all_authors)).performClick()
        compose.onAllNodes(hasText("سارا")).onLast().performClick() // the sheet's row
        compose.await("توییت اقتصادی", present = false)
    }

    @Test
    fun telegramPageListsAndFiltersByChannel() {
        receive(5, TestBroadcasts.content(articles = emptyList(), extra = mapOf("telegram" to listOf(
            mapOf("id" to "m1", "channelUsername" to "one", "channelName" to "کانال یک", "text" to "پیام اول", "postedAt" to now, "categoryFa" to "سیاست"),
            mapOf("id" to "m2", "channelUsername" to "two", "channelName" to "کانال دو", "text" to "پیام دوم", "postedAt" to now, "categoryFa" to "فرهنگ")
        ))))
        val vm = TelegramViewModel(TelegramRepositoryImpl(db.telegramMessageDao()), AdRepositoryImpl(db.adDao()), bus)
        compose.setContent { CheshmOghabTheme(false, 1f) { TelegramScreen("", { scans++ }, vm) } }
        compose.await("پیام دوم")
        compose.onNodeWithText("فرهنگ").performClick()
        compose.await("پیام اول", present = false)
        compose.onNodeWithText(str(R.string.category_all)).performClick()
        compose.onNodeWithText(str(R.string.telegram_all_channels)).performClick()
        compose.onAllNodes(hasText("کانال یک")).onLast().performClick() // the sheet's row
        compose.await("پیام دوم", present = false)
        compose.await("پیام اول")
    }
}
