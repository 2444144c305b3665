/*
 * Collects the view model's one-off scanner events and turns each into an Android side effect: a
 * camera permission request through the given launcher, this app's settings screen, or the
 * caller's completion callback. With collectLatest, a newer event cancels any unfinished handling
 * of an older one, and other event types are ignored.
 */
package com.torrara.cheshmoghab.presentation.scanner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ScannerEventsEffect(
    viewModel: ScannerViewModel,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    context: Context,
    callback: (Any?, Any?) -> Unit
) {
    viewModel.events.collectLatest { event ->
        when (event) {
            is ScannerEvent.RequestPermission -> {
                launcher.launch(Manifest.permission.CAMERA)
            }

            is ScannerEvent.OpenSettings -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI limits the details screen to this app rather than the
                    // general app list.
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }

            is ScannerEvent.BroadcastComplete -> {
                callback(null, null)
            }

            else -> {
                // No action required for other scanner events.
            }
        }
    }
}
