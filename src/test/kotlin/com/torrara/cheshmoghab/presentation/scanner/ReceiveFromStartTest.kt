package com.torrara.cheshmoghab.presentation.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.CheshmOghabApplication
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.testutil.Phone
import com.torrara.cheshmoghab.testutil.QrFrames
import com.torrara.cheshmoghab.testutil.TestBroadcasts
import com.torrara.cheshmoghab.testutil.TestBroadcasts.article
import com.torrara.cheshmoghab.testutil.TestBroadcasts.content
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Receive tab from the app's start: permission, then broadcasts read by the camera. One start a class. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiveFromStartTest {
    private val app = ApplicationProvider.getApplicationContext<CheshmOghabApplication>()
    private val key = TestBroadcasts.Key()

    /** Points the camera at the QR codes of broadcast [id] of channel "news". */
    private fun tvShows(id: Long, json: ByteArray) = QrFrames.show(TestBroadcasts.packets("news", id, TestBroadcasts.zstd(json)))

    @Test fun receiveTabAsksForTheCameraThenReadsBroadcastsToTheirOutcome() {
        runBlocking { UserPreferencesRepository(app).setOnboardingComplete(true) }
        Phone.registerChannel("news", key)
        val phone = Phone.start()
        phone.waitFor("هنوز خبری دریافت نشده است")

        // Camera permission: asks; denied for good, it offers the app's settings.
        phone.tap("دریافت")
        phone.waitFor("برای خواندن کدهای QR")
        phone.tap("اجازهٔ دسترسی به دوربین")
        val request = shadowOf(phone.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Denied with no rationale left to show: denied for good.
        phone.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        phone.settle()
        phone.waitFor("باز کردن تنظیمات")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(phone.activity).nextStartedActivity.action)

        // The person turns the camera on in the settings and comes back to the Receive tab.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        phone.back()
        phone.waitFor("هنوز خبری دریافت نشده است")
        tvShows(1L, TestBroadcasts.json("news", 1L, content(), key, signWith = TestBroadcasts.Key()))
        phone.tap("دریافت")

        // Scan: with the camera allowed, its preview under the viewfinder, the way to hold the TV and the flash.
        phone.waitFor("داخل کادر نگه دارید")
        phone.waitFor("چراغ قوه")
        phone.waitGone("اجازهٔ دسترسی به دوربین")

        // Tampering alert: a forged signature; its button dismisses it.
        phone.waitFor("امضای بسته نامعتبر است", 90)
        // The TV moves on (while the alert halts the scanner) to a broadcast from the future.
        tvShows(2L, TestBroadcasts.json("news", 2L, content(), key, timestamp = System.currentTimeMillis() + 7 * 3_600_000L))
        phone.tap("متوجه شدم")
        phone.waitGone("امضای بسته نامعتبر است")

        // Benign rejection: a broadcast from the future.
        phone.waitFor("بسته از آینده است", 90)
        phone.waitFor("ساعت دستگاه با زمان واقعی فاصله دارد")
        // A body that does not compress spans several blocks, so frames still shown after the completion
        // cannot collect the broadcast a second time (a replay) before the scanner pauses.
        val body = java.util.Base64.getEncoder().encodeToString(kotlin.random.Random(1).nextBytes(6000))
        tvShows(3L, TestBroadcasts.json("news", 3L, content(listOf(article("a1", title = "خبر رسیده از تلویزیون", body = body))), key))
        phone.tap("باشه")

        // Scan to completion: the completion card, and Continue opens the feed with the article.
        phone.waitFor("دریافت پخش کامل شد", 90)
        assertEquals(setOf("a1"), runBlocking { app.database.articleDao().getRecent(10) }.map { it.id }.toSet())
        phone.tap("ادامه: خواندن اخبار")
        phone.waitFor("خبر رسیده از تلویزیون")
        phone.waitGone("دریافت پخش کامل شد")
    }

    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
