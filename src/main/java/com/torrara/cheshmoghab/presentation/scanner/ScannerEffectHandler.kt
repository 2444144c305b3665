/*
 * Serves as one DisposableEffect body with two modes, chosen by which secondary constructor builds
 * it. In camera mode it launches startScanning on the service's own coroutine scope and guards
 * that launch with the shared Boolean state. In lifecycle mode it registers an observer that saves
 * and pauses on ON_PAUSE and restarts listening on ON_RESUME. That observer reads the service
 * through a MutableState at event time, so a service assigned after registration is still used.
 * Each mode returns its own disposable result, built from the same owner and state it was given.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

import com.torrara.cheshmoghab.data.scanner.QrScannerService

// Shared DisposableEffect body: kind 0 starts the camera preview once,
// kind 1 attaches the scanner screen's lifecycle observer.
class ScannerEffectHandler private constructor(
    private val kind: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val target: Any?,
    private val state: MutableState<Boolean>,
    private val prevRef: Any?,
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Lifecycle mode (kind 1): the view model becomes the target, and prevRef is the state holding
     * the possibly null service.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        viewModel: ScannerViewModel,
        lifecycleObserverAttached: MutableState<Boolean>,
        prevRef: MutableState<*>,
    ) : this(1, lifecycleOwner, viewModel, lifecycleObserverAttached, prevRef)

    /**
     * Camera mode (kind 0): the preview view is kept in prevRef, and the service may be null.
     */
    constructor(
        service: QrScannerService?,
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        cameraStarted: MutableState<Boolean>,
    ) : this(0, lifecycleOwner, service, cameraStarted, previewView)

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            0 -> {
                // A null service starts nothing, but a disposable is still returned below.
                val service = target as QrScannerService?
                if (service != null && !state.value) {
                    service.scope.launch { service.startScanning(prevRef as PreviewView, lifecycleOwner) }
                    // The flag is set right away, before the coroutine runs, so if the effect runs
                    // again before startScanning finishes it will not launch a second start.
                    state.value = true
                }
                // Returned in every case: null service, already started, or just started.
                return CameraPreviewDisposable(service, state)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val observerState = prevRef as MutableState<QrScannerService?>
                val viewModel = target as ScannerViewModel
                // Leaving the screen saves the session and pauses scanning; coming back resumes it
                // unless the broadcast is complete or an outcome halted the scanner.
                val observer = LifecycleEventObserver { _, event ->
                    val ui = viewModel.uiState.value
                    // The state is cleared before the save, and the scanner is moved to PAUSED
                    // only if a service is present.
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        state.value = false
                        viewModel.saveState()
                        observerState.value?.setMode(QrScannerService.ScanMode.PAUSED)
                    } else if (event == Lifecycle.Event.ON_RESUME) {
                        state.value = true
                        // uiState is read when the event fires, not when the observer is
                        // registered, so the latest permission and completion flags decide the
                        // result.
                        if (ui.hasPermission && !ui.isComplete && !ui.scannerHaltedByOutcome) observerState.value?.startListening()
                    }
                }
                // A lifecycle already at RESUMED replays catch-up events to a newly added
                // observer, so ON_RESUME can run at once here.
                lifecycleOwner.lifecycle.addObserver(observer)
                // Hands the same observer instance and service state to the disposal result.
                return ScannerDisposableEffect(lifecycleOwner, observer, observerState)
            }
        }
    }
}
