/*
 * Sets up the application process by forcing a fa-IR locale and layout direction onto the base
 * context. On creation it compares the APK signing certificates against a pinned SHA-256 list and
 * kills the process if none matches. Only after that does it start work on an IO coroutine scope:
 * a one-time database warm-up and file cleanup, and two endless loops that sweep stale decoder
 * sessions and old broadcasts.
 */
package com.torrara.cheshmoghab

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.os.StrictMode
import com.torrara.cheshmoghab.data.crypto.KeyRotationManager
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier
import com.torrara.cheshmoghab.data.database.AppDatabase
import com.torrara.cheshmoghab.data.fountain.FountainDecoder
import com.torrara.cheshmoghab.domain.repository.BroadcastRepository
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltAndroidApp
class CheshmOghabApplication : Hilt_CheshmOghabApplication() {

    @Inject
    lateinit var broadcastRepository: BroadcastRepository

    @Inject
    lateinit var keyRotationManager: KeyRotationManager

    @Inject
    lateinit var signatureVerifier: SignatureVerifier

    @Inject
    lateinit var fountainDecoder: FountainDecoder

    @Inject
    lateinit var database: AppDatabase

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others, and the scope is never
     * cancelled, so its loops last as long as the process.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun attachBaseContext(base: Context) {
        val persianLocale = Locale.forLanguageTag("fa-IR")
        Locale.setDefault(persianLocale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(persianLocale)
        config.setLayoutDirection(persianLocale)
        // Resources resolve through this Persian configuration whatever the device language is.
        super.attachBaseContext(base.createConfigurationContext(config))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val persianLocale = Locale.forLanguageTag("fa-IR")
        // Only the JVM default locale is reset here, and only when it has drifted.
        if (Locale.getDefault().toLanguageTag() != persianLocale.toLanguageTag()) {
            Locale.setDefault(persianLocale)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The signature check runs first, so a process that fails it starts no background work.
        if (!verifySignature()) { Process.killProcess(Process.myPid()); return }
        scheduleBackgroundInit()
        schedulePeriodicMaintenance()
        dumpTrustedKeys()
    }

    private fun schedulePeriodicMaintenance() {
        appScope.launch {
            // The first sweep waits a full five minutes, and runCatching keeps a failure from
            // ending the loop.
            while (true) { delay(STALE_SESSION_SWEEP_INTERVAL_MS); runCatching { fountainDecoder.cleanupStaleSessions() } }
        }
        appScope.launch {
            while (true) {
                delay(24 * 60 * 60 * 1000L)
                // The cutoff is the current time minus 86,400,000 ms, so one day's worth of
                // broadcasts is kept.
                runCatching { broadcastRepository.cleanupBroadcast(System.currentTimeMillis() - (24 * 60 * 60 * 1000L)) }
            }
        }
    }

    private fun scheduleBackgroundInit() {
        appScope.launch {
            // Reading writableDatabase opens the database off the main thread, and each step is
            // wrapped separately so one failure does not skip the next.
            runCatching { database.openHelper.writableDatabase }
            runCatching { cleanupLegacyFiles() }
            runCatching { signatureVerifier.cleanupProcessedBroadcasts() }
        }
    }

    private fun cleanupLegacyFiles() {
        try {
            File(filesDir, "crash_log.txt").delete()
            // filesDir.parentFile is the app data directory, so this path reaches the shared
            // preferences folder.
            File(filesDir.parentFile, "shared_prefs/article_repository.xml").delete()
        } catch (e: Exception) {}
    }

    private fun enableStrictMode() {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder()
            .detectDiskReads().detectDiskWrites().detectNetwork().detectCustomSlowCalls().penaltyLog().build())
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder()
            .detectLeakedSqlLiteObjects().detectLeakedClosableObjects()
            .detectLeakedRegistrationObjects().detectActivityLeaks().penaltyLog().build())
    }

    private fun verifySignature(): Boolean {
        return try {
            val sigs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val pkgInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                val si = pkgInfo.signingInfo ?: return false
                val primary = si.apkContentsSigners ?: emptyArray()
                // With several signers only the current signers count. With one signer, every
                // certificate in its rotation history is accepted too.
                val history = if (si.hasMultipleSigners()) emptyArray() else si.signingCertificateHistory ?: emptyArray()
                primary + history
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
            }
            if (sigs.isEmpty()) return false
            val trusted = TRUSTED_CERT_SHA256_LIST.map { it.uppercase() }
            // Each certificate is hashed and written as 64 uppercase hex characters to match the
            // uppercased pinned list.
            val hashes = sigs.map { sig ->
                val digest = MessageDigest.getInstance("SHA-256").digest(sig.toByteArray())
                digest.joinToString("") { b -> "%02X".format(b) }
            }
            // The check passes if any hash matches, and any exception during lookup or hashing
            // makes it fail.
            hashes.any { it in trusted }.also { if (!it) hashes.joinToString() }
        } catch (e: Exception) { false }
    }

    private fun dumpTrustedKeys() {}

    companion object {
        private const val TAG = "CheshmOghabApp"
        private val TRUSTED_CERT_SHA256_LIST = listOf("AA8587ADD503CABE145774BF2BDF1B261D79FDD69828EAA1A6B61BE7488999EE")
        private const val STALE_SESSION_SWEEP_INTERVAL_MS = 5 * 60 * 1000L // 5 minutes

        /** One certificate-hash byte as two uppercase hex digits. */
        @JvmStatic fun formatByte(b: Byte): String = "%02X".format(b)
    }
}
