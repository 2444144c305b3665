/*
 * Shows the Receive tab from ScannerViewModel's uiState: a permission prompt until the camera may
 * be used, then the camera preview with the viewfinder, controls, tips and a progress card. The
 * scanner service is held in local state and starts as null. ScannerServiceInit fills it in once
 * permission is known, and every effect keyed on it restarts with the new service. A set of
 * LaunchedEffects keeps flash, running state, errors and the verifying label matched to the state,
 * and a DisposableEffect ties the service to the lifecycle owner. The completion card and the
 * dialogs come last in the Box, so they draw over everything else.
 */
package com.torrara.cheshmoghab.presentation.scanner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.data.crypto.ActionCallback
import com.torrara.cheshmoghab.data.scanner.QrScannerService
import com.torrara.cheshmoghab.presentation.article.ArticleActionHandler
import com.torrara.cheshmoghab.presentation.bookmarks.BookmarksListBuilder
import com.torrara.cheshmoghab.util.prt

/**
 * The Receive tab: asks for the camera, shows its preview under the viewfinder, collects the
 * broadcast's QR codes and shows the outcome (completion card, tampering alert, benign rejection).
 */
@Composable
fun ScannerScreen(
    viewModel: ScannerViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigate: (String, BroadcastDestination) -> Unit,
) {
    // uiState is passed as a State to the helper effects so they can read the latest value. ui is
    // the snapshot that this composition draws from.
    val uiState = viewModel.uiState.collectAsState()
    val ui = uiState.value
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The service stays null until ScannerServiceInit sets it. Effects keyed on
    // scannerService.value restart whenever it changes, including the change from null to a
    // service.
    val scannerService = remember { mutableStateOf<QrScannerService?>(null) }
    // Together with showVerifying, this is handed to ScannerTimestampEffect and
    // ScannerVisibilityEffect, which decide when the label changes to the verifying text.
    val verifyingStartedAt = remember { mutableStateOf<Long?>(null) }
    val showVerifying = remember { mutableStateOf(false) }
    // The clock warning can be dismissed here without touching the ViewModel's clockSuspect.
    // Nothing on this screen sets it back to false.
    val clockDismissed = remember { mutableStateOf(false) }
    val lifecycleAttached = remember { mutableStateOf(false) }
    // The permission answer is passed on as (granted, permanently denied). If no Activity can be
    // found, permanently denied is false.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // Denied with no rationale to show means denied for good: only the app's settings can help.
        val activity = context.findActivity()
        viewModel.onPermissionResult(
            granted,
            !granted && activity != null &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
        )
    }
    // stringResource is composable, so both messages are read during composition and captured for
    // the error collector, which runs in a coroutine that cannot call it.
    val unavailableMessage = stringResource(R.string.scanner_camera_unavailable)
    val deniedMessage = stringResource(R.string.scanner_camera_permission_denied)

    // A Unit key runs each of these two effects once per entry into composition.
    LaunchedEffect(Unit) { ScannerPermissionEffect(context, viewModel) }
    LaunchedEffect(Unit) { ScannerEventsEffect(viewModel, launcher, context) { _, _ -> } }
    // Re-runs when permission changes, so the service can be created once the camera is granted.
    LaunchedEffect(ui.hasPermission) { ScannerServiceInit(context, uiState, scannerService, viewModel) }
    LaunchedEffect(scannerService.value) { ScannerStateObserver(scannerService, viewModel) }
    // Collects the service's scan errors and passes each one to onError. The collection is
    // cancelled and restarted whenever the service changes, and a null service collects nothing.
    LaunchedEffect(scannerService.value) {
        val onError = BookmarksListBuilder(unavailableMessage, deniedMessage, viewModel, 1)
        scannerService.value?.scanErrors?.collect { onError(it) }
    }
    // Keyed on the flash flag, so every toggle is applied to the current service again.
    LaunchedEffect(scannerService.value, ui.isFlashOn) { ScannerFlashSync(scannerService, uiState) }
    // A change in any of these four keys, such as completion, a halting outcome or a permission
    // change, runs ScannerLifecycleSync again.
    LaunchedEffect(scannerService.value, ui.isComplete, ui.scannerHaltedByOutcome, ui.hasPermission) {
        ScannerLifecycleSync(scannerService, uiState)
    }
    LaunchedEffect(ui.isVerifying) { ScannerTimestampEffect(uiState, verifyingStartedAt, showVerifying) }
    LaunchedEffect(ui.clockSuspect) { ScannerVisibilityEffect(uiState, showVerifying) }
    // Keyed on the lifecycle owner, so the handler is set up again if the owner changes.
    // ScannerEffectHandler returns a function on the effect scope, and it is applied to this scope
    // here.
    DisposableEffect(lifecycleOwner) { ScannerEffectHandler(lifecycleOwner, viewModel, lifecycleAttached, scannerService)(this) }

    Box(Modifier.fillMaxSize()) {
        // Without permission, only the prompt is shown. Its two callbacks request the permission
        // or open settings.
        if (!ui.hasPermission) {
            PermissionContent(ui.permissionPermanentlyDenied, ScannerActionCallback(viewModel, 0).unit(), ActionCallback(4, context).unit())
        } else {
            // Children of the Box are drawn in order, so the preview sits at the bottom, the
            // overlay above it and the controls column above both.
            CameraPreview(scannerService.value, Modifier.fillMaxSize())
            ScannerOverlay(ui.isScanning, ui.progress, Modifier.fillMaxSize())
            Column(Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ScannerControls(Modifier.weight(1f), ScannerActionCallback(viewModel, 6).unit(), onBack)
                    SignalQualityIndicator(ui.signalQualityPercent, ui.isScanning, Modifier)
                }
                Spacer(Modifier.height(8.dp))
                // The error banner slides in and out with the presence of an error.
                AnimatedVisibility(ui.error != null) { ProgressContentCloseItem(ui.error, ScannerActionCallback(viewModel, 1).unit()) }
                // The warning shows while the clock is suspect and has not been dismissed on this
                // screen.
                if (ui.clockSuspect && !clockDismissed.value) {
                    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                        ClockDriftWarningCardContent(
                            ArticleActionHandler(viewModel, 7, clockDismissed).unit(),
                            ArticleActionHandler(null, 6, context).unit(),
                        )
                    }
                }
                ScannerStatusPanel(Modifier.fillMaxWidth())
                ui.userSuggestion?.let { ScannerTip(it, Modifier.fillMaxWidth()) }
            }
            // Both the ring and the counts show here, and the label switches to the verifying text
            // while showVerifying is true. Cancel is always offered here, and it leads back
            // through onBack.
            ProgressContent(
                ui.progress,
                ui.packetsReceived,
                ui.packetsTotal,
                stringResource(if (showVerifying.value) R.string.scanner_verifying else R.string.scanner_progress_label),
                true,
                onBack,
                ScannerActionCallback(viewModel, 2).unit(),
                Modifier.align(Alignment.BottomCenter).padding(16.dp),
            )
        }
        // This sits outside the permission branch, so the completion card covers whichever branch
        // is showing.
        if (ui.isComplete) {
            Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                // The received count is articles, tweets and telegram items added together. The
                // total falls back to packetsReceived when packetsTotal is null; for example, with
                // no total and 40 received it shows 40.
                CompletionContent(
                    stringResource(R.string.scanner_complete_message),
                    ui.articlesReceived + ui.tweetsReceived + ui.telegramReceived,
                    ui.corruptedPackets,
                    ui.duplicatePackets,
                    ui.packetsTotal ?: ui.packetsReceived,
                    ui.destination,
                    ArticleActionHandler(uiState, 5, onNavigate).unit(),
                    ScannerActionCallback(viewModel, 3).unit(),
                )
            }
        }
        // The dialogs are drawn last so they appear over the completion card as well.
        ui.tamperingAlert?.let { TamperingAlertDialog(it, ScannerActionCallback(viewModel, 5).unit()) }
        ui.benignRejection?.let { BenignRejectionDialog(it.titleRes, it.bodyRes, viewModel::dismissBenignRejection) }
    }
}

/** The project's Java click handlers are raw Function0s; the composables take () -> Unit. */
@Suppress("UNCHECKED_CAST")
private fun Function0<*>.unit() = this as () -> Unit

/**
 * Unwraps ContextWrapper layers until it reaches an Activity. A context that is neither an
 * Activity nor a wrapper gives null.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/** Shown until the camera may be used: why it is needed and the button that asks (or opens settings). */
@Composable
fun PermissionContent(showSettings: Boolean, onRequestPermission: () -> Unit, onOpenSettings: () -> Unit) {
    // Fills the screen and centres its content both vertically and horizontally.
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Filled.CameraAlt, null, Modifier.size(64.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(16.dp))
        // The text explains why the camera is needed, or, once permission has been denied for
        // good, that it must be granted in settings.
        Text(
            stringResource(if (showSettings) R.string.scanner_permission_denied_forever else R.string.scanner_permission_rationale),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(Modifier.height(24.dp))
        // One button whose action depends on showSettings: it opens settings or it asks for
        // permission again.
        Button(onClick = if (showSettings) onOpenSettings else onRequestPermission) { PermissionContentButtonItem(showSettings) }
    }
}

/** The flash toggle and the way back, over the camera. */
@Composable
fun ScannerControls(modifier: Modifier, onToggleFlash: () -> Unit, onBack: () -> Unit) {
    // A half-transparent black background keeps the white icons readable over any camera picture.
    val colors = IconButtonDefaults.iconButtonColors(containerColor = Color.Black.copy(alpha = 0.5f), contentColor = Color.White)
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        IconButton(onClick = onBack, colors = colors) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
        }
        IconButton(onClick = onToggleFlash, colors = colors) {
            Icon(Icons.Filled.FlashOn, stringResource(R.string.scanner_flash))
        }
    }
}

/** Signal quality (0–100) as a coloured dot, shown while scanning. */
@Composable
fun SignalQualityIndicator(signalLevel: Int, active: Boolean, modifier: Modifier) {
    // Nothing is drawn while scanning is inactive, and the dot animates in and out with it.
    AnimatedVisibility(active, modifier) { with(SignalQualityIndicatorLambda(signalLevel)) { invoke() } }
}

/** How to scan: hold the TV's QR codes inside the frame. */
@Composable
fun ScannerStatusPanel(modifier: Modifier) {
    // White text on a half-transparent black panel stays readable over the preview.
    Surface(modifier.padding(top = 8.dp), shape = MaterialTheme.shapes.medium, color = Color.Black.copy(alpha = 0.5f)) {
        Text(
            stringResource(R.string.scanner_instruction),
            Modifier.padding(12.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** The latest tip on the camera picture (glare, blur, distance...), from the scanner's state. */
@Composable
fun ScannerResultPanel(modifier: Modifier) {
    // Reads the tip from the scanner's ViewModel obtained through hiltViewModel. Nothing is drawn
    // when there is no tip.
    hiltViewModel<ScannerViewModel>().uiState.collectAsState().value.userSuggestion?.let { ScannerTip(it, modifier) }
}

@Composable
private fun ScannerTip(tip: String, modifier: Modifier) {
    // The tertiary container colour sets the tips apart from the black instruction panel.
    Surface(modifier.padding(top = 8.dp), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.tertiaryContainer) {
        Text(tip, Modifier.padding(12.dp), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The collection under way: progress ring, packets received (of the total once known), cancel and restart. */
@Composable
fun ProgressContent(
    progress: Float,
    packetsReceived: Int,
    packetsTotal: Int?,
    label: String,
    cancellable: Boolean,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier,
) {
    // The card spans the full width so the ring, the text and the buttons lay out in one row.
    Card(modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(contentAlignment = Alignment.Center) {
                CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(56.dp))
                // The percent is progress times 100 cut down to a whole number; for example 0.456
                // shows as 45.
                Text("${(progress * 100).toInt().prt()}٪", style = MaterialTheme.typography.labelSmall)
            }
            Spacer(Modifier.width(16.dp))
            // Weight 1 pushes the cancel and retry buttons to the end of the row.
            Column(Modifier.weight(1f)) {
                Text(label, style = MaterialTheme.typography.titleMedium)
                // Until the total is known, only the received count is shown; after that it reads
                // as received of total.
                Text(
                    if (packetsTotal == null) stringResource(R.string.scanner_packets_received, packetsReceived.prt())
                    else stringResource(R.string.scanner_packets_of_total, packetsReceived.prt(), packetsTotal.prt()),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Cancel appears only when cancellable, while retry is always there.
            if (cancellable) TextButton(onClick = onCancel) { Text(stringResource(R.string.button_cancel)) }
            IconButton(onClick = onRetry) { Icon(Icons.Filled.Refresh, stringResource(R.string.action_retry)) }
        }
    }
}

/** The broadcast is complete: its counts, and Continue to the feed tab of its content. */
@Composable
fun CompletionContent(
    message: String,
    successCount: Int,
    failedCount: Int,
    skippedCount: Int,
    totalCount: Int,
    destination: BroadcastDestination,
    onContinue: () -> Unit,
    onClose: () -> Unit,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Filled.CheckCircle, null, Modifier.size(56.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(12.dp))
            Text(message, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            // The four count rows always appear in this order: received, failed, skipped, total.
            listOf(
                R.string.scanner_complete_received to successCount,
                R.string.scanner_complete_failed to failedCount,
                R.string.scanner_complete_skipped to skippedCount,
                R.string.scanner_complete_total to totalCount,
            ).forEach { (label, count) ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(label), style = MaterialTheme.typography.bodyMedium)
                    Text(count.prt(), style = MaterialTheme.typography.bodyMedium)
                }
            }
            Spacer(Modifier.height(20.dp))
            Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
                CompletionContentButtonText(
                    stringResource(
                        when (destination) {
                            BroadcastDestination.ARTICLES -> R.string.scanner_continue_articles
                            BroadcastDestination.TWEETS -> R.string.scanner_continue_tweets
                            BroadcastDestination.TELEGRAM -> R.string.scanner_continue_telegram
                        }
                    )
                )
            }
            TextButton(onClick = onClose) { Text(stringResource(R.string.button_close)) }
        }
    }
}

/**
 * Tapping outside the dialog and pressing its button both call onDismiss.
 */
@Composable
fun TamperingAlertDialog(alert: TamperingAlert, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TamperingAlertButtonLambda(onDismiss)() },
        title = { TamperingAlertTitleLambda()() },
        text = { TamperingAlertMessageLambda(alert)() },
    )
}

@Composable
fun BenignRejectionDialog(titleResId: Int, messageResId: Int, onDismiss: () -> Unit) {
    // Takes its title and body as resource ids, as the BenignRejection state carries them. OK and
    // tapping outside both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.scanner_ok)) } },
        title = { Text(stringResource(titleResId)) },
        text = { Text(stringResource(messageResId)) },
    )
}
