package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.torrara.cheshmoghab.data.scanner.QrScannerService

/** When the preview's service changes or the preview leaves, the camera may be started again. */
internal class CameraPreviewDisposable(
    private val service: QrScannerService?,
    private val cameraStarted: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        cameraStarted.value = false
    }
}
