/*
 * Shows the camera preview in a platform PreviewView inside Compose, and starts the scanner's
 * camera on it once a scanner service is given. The view and a camera-started flag are remembered,
 * so they persist across recompositions; a disposable effect keyed on the service does the start
 * and, on disposal, clears the flag.
 */
package com.torrara.cheshmoghab.presentation.scanner

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.torrara.cheshmoghab.data.scanner.QrScannerService
import com.torrara.cheshmoghab.presentation.components.ComponentCallbackLambda

/** The camera preview; once a service is given, its camera starts on this preview. */
@Composable
fun CameraPreview(service: QrScannerService?, modifier: Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the same view instance is kept across recompositions rather than rebuilt on
    // each one.
    val previewView = remember { PreviewView(context) }
    val cameraStarted = remember { mutableStateOf(false) }
    // Keyed on the service: a new or null service disposes the earlier effect and runs
    // ScannerEffectHandler again with the same preview.
    DisposableEffect(service) { ScannerEffectHandler(service, previewView, lifecycleOwner, cameraStarted)(this) }
    @Suppress("UNCHECKED_CAST")
    AndroidView(factory = ComponentCallbackLambda(3, previewView) as (Context) -> PreviewView, modifier = modifier)
}
