package com.torrara.cheshmoghab.presentation.tools

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.data.database.DatabasePassphraseProvider
import com.torrara.cheshmoghab.data.database.entity.ConfigEntity
import com.torrara.cheshmoghab.data.repository.ConfigRepositoryImpl
import com.torrara.cheshmoghab.di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    init { AndroidKeyStoreStandIn.install() }
    private val db = DatabaseModule().provideAppDatabase(context, DatabasePassphraseProvider(context))

    @After fun close() = db.close()

    // The list comes from Room on its own thread: wait for it to reach the screen.
    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun listsStoredConfigsFiltersByTypeAndCopiesOne() {
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        runBlocking {
            db.configDao().insertAll(listOf(
                ConfigEntity("c1", "VLESS", "سرور یک", "vless://one", now + day, now, "cheshmoghab_tv"),
                ConfigEntity("c2", "vmess", "سرور دو", "vmess://two", now + day, now - 1, "cheshmoghab_tv"),
                ConfigEntity("old", "vmess", "منقضی", "vmess://old", now - day, now - 2 * day, "cheshmoghab_tv"),
            ))
        }
        var scans = 0
        val viewModel = ToolsViewModel(ConfigRepositoryImpl(db.configDao()))
        compose.setContent { ToolsScreen(onScannerClick = { scans++ }, viewModel = viewModel) }

        waitFor("سرور یک")
        compose.onNodeWithText("سرور دو").assertExists()
        compose.onNodeWithText("منقضی").assertDoesNotExist()

        // The chips hold the types lowercased; "all" clears the filter again.
        compose.onAllNodesWithText("VMESS")[0].performClick()
        compose.onNodeWithText("سرور یک").assertDoesNotExist()
        compose.onNodeWithText("سرور دو").assertExists()
        compose.onNodeWithText("همه").performClick()
        compose.onNodeWithText("سرور یک").assertExists()

        compose.onAllNodesWithText("کپی")[0].performClick()
        compose.waitForIdle()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("vless://one", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(0, scans)
    }

    @Test
    fun emptyStateOpensTheScanner() {
        var scans = 0
        val viewModel = ToolsViewModel(ConfigRepositoryImpl(db.configDao()))
        compose.setContent { ToolsScreen(onScannerClick = { scans++ }, viewModel = viewModel) }
        waitFor("هنوز پیکربندی‌ای دریافت نشده است")
        compose.onNodeWithText("اسکن کد QR").performClick()
        assertTrue(scans == 1)
    }
}
