package com.torrara.cheshmoghab.data.scanner

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.torrara.cheshmoghab.data.scanner.QrScannerService.ScanError
import com.torrara.cheshmoghab.data.scanner.QrScannerService.ScannerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

internal suspend fun QrScannerService.startScanning(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner
    ) {
        try {
            // The provider lookup blocks, so it runs on IO. bindCamera needs cameraProvider
            // assigned first.
            cameraProvider = withContext(Dispatchers.IO) {
                cameraProviderTimeout()
            }
            bindCamera(previewView, lifecycleOwner)
        } catch (e: TimeoutCancellationException) {
            // This catch must stay above the generic one. A timeout is also an Exception and would
            // otherwise get the generic message.
            scannerState.value = ScannerState.ERROR
            emitError(ScanError.CameraError("Camera initialization timed out"))
        } catch (e: Exception) {
            scannerState.value = ScannerState.ERROR
            emitError(ScanError.CameraError("Failed to initialize camera: ${e.message}"))
        }
    }
