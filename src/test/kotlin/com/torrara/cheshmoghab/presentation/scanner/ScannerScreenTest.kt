package com.torrara.cheshmoghab.presentation.scanner

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.Moshi
import com.torrara.cheshmoghab.data.fountain.FountainDecoder
import com.torrara.cheshmoghab.data.preferences.SatelliteInfoRepository
import com.torrara.cheshmoghab.data.repository.ArticleRepositoryImpl
import com.torrara.cheshmoghab.data.repository.BroadcastRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ChannelRepositoryImpl
import com.torrara.cheshmoghab.domain.usecase.DecodeBroadcastUseCase
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme
import com.torrara.cheshmoghab.testutil.BroadcastGraph
import com.torrara.cheshmoghab.testutil.QrFrames
import com.torrara.cheshmoghab.testutil.TestBroadcasts
import com.torrara.cheshmoghab.testutil.TestBroadcasts.article
import com.torrara.cheshmoghab.testutil.TestBroadcasts.content
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/** The Receive screen with the real ViewModel and broadcast pipeline (MainActivity does not start yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScannerScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val key = TestBroadcasts.Key()
    private val graph by lazy { BroadcastGraph(compose.activity.application) }
    private var navigated: Pair<String, BroadcastDestination>? = null

    @After fun close() = graph.db.close()

    private fun viewModel(): ScannerViewModel {
        val db = graph.db
        val context = compose.activity.application
        val broadcasts = BroadcastRepositoryImpl(
            db.broadcastDao(), db.partialBroadcastDao(), db.channelDao(), db.alertDao(), db.configDao(), db.tweetDao(),
            db.telegramMessageDao(), db.adDao(), FountainDecoder(), graph.broadcastProcessor,
            ArticleRepositoryImpl(db.articleDao(), context), SatelliteInfoRepository(context), context
        )
        val channels = ChannelRepositoryImpl(db.channelDao(), graph.defaultChannels, Moshi.Builder().build())
        return ScannerViewModel(context, SavedStateHandle(), DecodeBroadcastUseCase(broadcasts, channels))
    }

    /** The camera is pointed at the QR codes of one broadcast of channel "news", then the screen opens. */
    private fun scan(json: ByteArray) {
        ShadowStatFs.registerStats(compose.activity.filesDir, 1000, 1000, 1000) // free space for the storage check
        runBlocking { graph.addChannel("news", key) }
        QrFrames.show(TestBroadcasts.packets("news", 4242L, TestBroadcasts.zstd(json)))
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        val vm = viewModel()
        compose.setContent { CheshmOghabTheme(false, 1f) { ScannerScreen(vm, {}, { id, destination -> navigated = id to destination }) } }
    }

    private fun waitFor(text: String) =
        compose.waitUntil(90_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun collectsTheBroadcastAndContinuesToItsArticles() {
        // A body that does not compress spans several blocks, so frames still shown after the completion
        // cannot collect the broadcast a second time (a replay) before the scanner pauses.
        val body = java.util.Base64.getEncoder().encodeToString(kotlin.random.Random(1).nextBytes(6000))
        scan(TestBroadcasts.json("news", 4242L, content(listOf(article("a1", body = body))), key))

        waitFor("دریافت پخش کامل شد")
        compose.onNodeWithText("ادامه: خواندن اخبار").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("4242" to BroadcastDestination.ARTICLES, navigated)
        assertEquals(setOf("a1"), runBlocking { graph.db.articleDao().getRecent(10) }.map { it.id }.toSet())
    }

    @Test
    fun aForgedSignatureRaisesTheTamperingAlert() {
        scan(TestBroadcasts.json("news", 4242L, content(), key, signWith = TestBroadcasts.Key()))

        waitFor("امضای بسته نامعتبر است")
        compose.onNodeWithText(compose.activity.getString(com.torrara.cheshmoghab.R.string.tampering_alert_btn)).performClick()
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithText("امضای بسته نامعتبر است").fetchSemanticsNodes().size)
    }

    @Test
    fun aBroadcastFromTheFutureRaisesTheBenignRejection() {
        val later = System.currentTimeMillis() + 7 * 3_600_000L
        scan(TestBroadcasts.json("news", 4242L, content(), key, timestamp = later))

        waitFor("بسته از آینده است")
        compose.onNodeWithText("ساعت دستگاه با زمان واقعی فاصله دارد", substring = true).assertExists()
    }

    @Test
    fun deniedPermissionExplainsAndOpensSettingsWhenDeniedForGood() {
        val vm = viewModel()
        compose.setContent { CheshmOghabTheme(false, 1f) { ScannerScreen(vm, {}, { _, _ -> }) } }
        compose.onNodeWithText("برای خواندن کدهای QR", substring = true).assertExists()

        compose.onNodeWithText("اجازهٔ دسترسی به دوربین").performClick()
        compose.waitForIdle()
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Denied with no rationale left to show: denied for good.
        compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        compose.waitForIdle()
        compose.onNodeWithText("باز کردن تنظیمات").assertExists()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(compose.activity).nextStartedActivity.action)
    }
}
