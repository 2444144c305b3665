package com.torrara.cheshmoghab.presentation.article

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The article screen with its real view model on the app's database (MainActivity is not built yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "fa-rIR")
class ArticleDetailScreenTest {
    @get:Rule val compose = createComposeRule()
    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    private val t = ArticleTestDb(ctx, ArticleTestDb.article("a1", "زلزله", 1_700_000_000_000, 1_700_000_000_000, tags = listOf("اخبار")))
    @After fun close() = t.db.close()

    private fun show(id: String, onBack: () -> Unit = {}) = compose.setContent {
        ArticleDetailScreen(id, onBack, ArticleDetailViewModel(SavedStateHandle(mapOf("articleId" to id)), t.getArticles, t.bookmarks, ctx))
    }

    @Test
    fun readsBookmarksSharesAndCopies() {
        show("a1")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("متن زلزله").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("زلزله").assertIsDisplayed()
        compose.onNodeWithText("#اخبار").assertIsDisplayed()
        compose.onNodeWithText("۲۴ آبان ۱۴۰۲").assertIsDisplayed()
        assertTrue(t.stored("a1").isRead)

        compose.onNodeWithContentDescription(ctx.getString(R.string.add_bookmark)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription(ctx.getString(R.string.remove_bookmark)).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(t.stored("a1").isBookmarked)

        compose.onNodeWithContentDescription(ctx.getString(R.string.action_share)).performClick()
        val chooser = shadowOf(ctx).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("زلزله") && "متن زلزله" in text && "#اخبار" in text)

        compose.onNodeWithContentDescription(ctx.getString(R.string.action_copy_link)).performClick()
        assertEquals(text, ctx.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals(ctx.getString(R.string.article_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun missingArticleShowsErrorWithWayBack() {
        var back = false
        show("nope") { back = true }
        compose.onNodeWithText(ctx.getString(R.string.error_article_not_found)).assertIsDisplayed()
        compose.onNodeWithText(ctx.getString(R.string.button_back_to_home)).performClick()
        assertTrue(back)
    }
}
