package com.torrara.cheshmoghab.presentation.bookmarks

import android.app.Application
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.presentation.article.ArticleTestDb
import com.torrara.cheshmoghab.presentation.article.ArticleTestDb.Companion.article
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Saved screen with its real view model on the app's database (MainActivity is not built yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "fa-rIR")
class BookmarksScreenTest {
    @get:Rule val compose = createComposeRule()
    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    private val t = ArticleTestDb(
        ctx,
        article("a1", "آلفا", publishedAt = 100, receivedAt = 300, bookmarked = true),
        article("a2", "بتا", publishedAt = 200, receivedAt = 100, bookmarked = true),
        article("a3", "گاما", publishedAt = 300, receivedAt = 200)
    )
    @After fun close() = t.db.close()

    private var opened: String? = null
    private fun show() = compose.setContent { BookmarksScreen({ opened = it }, BookmarksViewModel(t.getArticles, t.bookmarks)) }
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun y(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    @Test
    fun listsSortsSearchesAndOpens() {
        show()
        compose.waitUntil(5_000) { shown("بتا") }
        compose.onAllNodesWithText("گاما").assertCountEquals(0)
        compose.onNodeWithText("۲").assertIsDisplayed()
        assertEquals(true, y("آلفا") < y("بتا")) // saved last comes first
        compose.onNodeWithContentDescription(ctx.getString(R.string.bookmarks_sort)).performClick()
        compose.onNodeWithText(ctx.getString(R.string.bookmarks_sort_oldest)).performClick()
        compose.waitForIdle()
        assertEquals(true, y("بتا") < y("آلفا")) // published last comes first
        compose.onNode(hasSetTextAction()).performTextInput("آل")
        compose.onAllNodesWithText("بتا").assertCountEquals(0)
        compose.onNode(hasSetTextAction()).performTextReplacement("zzz")
        compose.onNodeWithText(ctx.getString(R.string.bookmarks_no_results, "zzz")).assertIsDisplayed()
        compose.onNodeWithContentDescription(ctx.getString(R.string.bookmarks_clear_search)).performClick()
        compose.onNodeWithText("آلفا").performClick()
        compose.waitUntil(5_000) { opened == "a1" }
    }

    @Test
    fun swipeDeletesWithUndoAndClearAllAsksFirst() {
        show()
        compose.waitUntil(5_000) { shown("آلفا") }
        compose.onNodeWithText("آلفا").performTouchInput { swipeRight() } // end to start in RTL
        compose.waitUntil(5_000) { !shown("آلفا") }
        assertFalse(t.stored("a1").isBookmarked)
        compose.onNodeWithText(ctx.getString(R.string.bookmarks_undo)).performClick()
        compose.waitUntil(5_000) { shown("آلفا") }

        val deleteAll = ctx.getString(R.string.bookmarks_delete_all)
        compose.onNodeWithContentDescription(deleteAll).performClick()
        compose.onNodeWithText(ctx.getString(R.string.button_cancel)).performClick()
        compose.onNodeWithText("آلفا").assertIsDisplayed()
        compose.onNodeWithContentDescription(deleteAll).performClick()
        compose.onNodeWithText(deleteAll).performClick()
        compose.waitUntil(5_000) { shown(ctx.getString(R.string.bookmarks_empty_title)) }
        compose.onNodeWithText(ctx.getString(R.string.bookmarks_cleared, "۲")).assertIsDisplayed()
        assertFalse(t.stored("a2").isBookmarked)
    }
}
