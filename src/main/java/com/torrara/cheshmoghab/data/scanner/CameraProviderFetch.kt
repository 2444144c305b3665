package com.torrara.cheshmoghab.data.scanner

import androidx.camera.lifecycle.ProcessCameraProvider

// BEGIN extracted from QrScannerService
internal suspend fun QrScannerService.cameraProviderFetch(): ProcessCameraProvider {
        // get() blocks the thread until the provider is ready. startScanning runs it on
        // Dispatchers.IO.
        return ProcessCameraProvider.getInstance(context).get()
    }
// END extracted from QrScannerService
