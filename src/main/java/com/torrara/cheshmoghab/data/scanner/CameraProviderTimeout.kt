package com.torrara.cheshmoghab.data.scanner

import androidx.camera.lifecycle.ProcessCameraProvider
import kotlinx.coroutines.withTimeout

// BEGIN extracted from QrScannerService
internal suspend fun QrScannerService.cameraProviderTimeout(): ProcessCameraProvider {
        // After 5000 ms this throws TimeoutCancellationException, which startScanning reports as a
        // camera error.
        return withTimeout(5000) { cameraProviderFetch() }
    }
// END extracted from QrScannerService
