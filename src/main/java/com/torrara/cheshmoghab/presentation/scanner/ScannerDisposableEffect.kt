/*
 * Cleans up after a scanner screen's Compose effect by detaching the lifecycle observer and
 * releasing whatever scanner the shared state holds when dispose runs.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torrara.cheshmoghab.data.scanner.QrScannerService

class ScannerDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver,
    private val scannerState: MutableState<QrScannerService?>
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        // A null state means no scanner was created, so nothing is released.
        scannerState.value?.let { scanner ->
            scanner.release()
        }
    }
}
