/*
 * Turns a done/total pair into a clamped fraction and draws scan progress from it, either as an
 * animated bar with a count-and-percent row under it or as an animated ring with the count in its
 * middle. A start prompt and a titled card are also provided, and the card wraps the bar
 * indicator. The bar, the percent text and the ring all go through fraction, so they agree on the
 * value for the same counts. The only state is the animation state that animateFloatAsState
 * remembers in each animated composable.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme
import com.torrara.cheshmoghab.util.prt

/**
 * A total of zero or less gives 0 instead of dividing by zero, for example while the total is not
 * yet known. The clamp keeps the result between 0 and 1: 12 of 10 gives 1, a negative done gives
 * 0, and 3 of 8 gives 0.375.
 */
private fun fraction(done: Int, total: Int): Float = if (total <= 0) 0f else (done.toFloat() / total).coerceIn(0f, 1f)

/** A linear bar of the packets received so far, with the count under it. */
@JvmName("ScanProgressIndicator")
@Composable
fun ScanProgressIndicator(profilesProcessed: Int, totalProfiles: Int, modifier: Modifier = Modifier, height: Dp = 8.dp, cornerRadius: Dp = 4.dp) {
    // When the counts change, the bar moves smoothly from its last fraction to the new target
    // instead of jumping to it.
    val progress = animateFloatAsState(fraction(profilesProcessed, totalProfiles), label = "scan_progress")
    Column(modifier.fillMaxWidth()) {
        // The progress lambda reads the animated value each time the bar draws, so the bar follows
        // the animation frame by frame.
        LinearProgressIndicator(
            progress = { progress.value },
            modifier = Modifier.fillMaxWidth().height(height).clip(RoundedCornerShape(cornerRadius)),
            color = MaterialTheme.colorScheme.primary,
            trackColor = CheshmOghabTheme.colors.progressTrack,
        )
        Spacer(Modifier.height(6.dp))
        // The bar's own row always shows the percentage.
        ScanProgressRow(profilesProcessed, totalProfiles, Modifier, true)
    }
}

/** The count and, when showPercent, the percentage of packets received. */
@Composable
fun ScanProgressRow(current: Int, total: Int, modifier: Modifier = Modifier, showPercent: Boolean = true) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        ScanProgressCounter(current, total, Modifier)
        if (showPercent) {
            // Percent is fraction times 100, cut down to a whole number by toInt: 3 of 8 gives 37,
            // and 1 of 3 gives 33. Because of the clamp it stays between 0 and 100.
            ScanStatusText("${(fraction(current, total) * 100).toInt().prt()}٪", Modifier)
        }
    }
}

/**
 * The count as "current از total", with both numbers passed through prt. Both the row and the ring
 * use it.
 */
@Composable
fun ScanProgressCounter(current: Int, total: Int, modifier: Modifier = Modifier) {
    Text(
        "${current.prt()} از ${total.prt()}",
        modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * Secondary text in the onSurfaceVariant colour, used for the percentage.
 */
@Composable
fun ScanStatusText(text: String, modifier: Modifier) {
    Text(text, modifier, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}

/** A ring filling clockwise from the top, with the count in its middle. */
@Composable
fun CircularScanProgress(profilesProcessed: Int, totalProfiles: Int, modifier: Modifier = Modifier) {
    // The ring runs its own animation, separate from the bar's, and it goes through the same
    // fraction clamp.
    val progress = animateFloatAsState(fraction(profilesProcessed, totalProfiles), label = "scan_ring")
    Box(modifier.size(96.dp), contentAlignment = Alignment.Center) {
        // Two canvases are stacked at the same 96dp size. This one gets a remembered state fixed
        // at 1f, and the one after it gets the animated progress. The later canvas paints over the
        // earlier one. Keeping the fixed state in remember gives the same state object on every
        // recomposition.
        Canvas(Modifier.size(96.dp), onDraw = ProgressArcDraw(8.dp, 96.dp, true, CheshmOghabTheme.colors.progressTrack, MaterialTheme.colorScheme.primary, androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(1f) }))
        Canvas(Modifier.size(96.dp), onDraw = ProgressArcDraw(8.dp, 96.dp, false, CheshmOghabTheme.colors.progressTrack, MaterialTheme.colorScheme.primary, progress))
        // The count is centred over both canvases by the Box's contentAlignment.
        ScanProgressCounter(profilesProcessed, totalProfiles, Modifier)
    }
}

/** Asks the reader to start scanning; the button shows when onStartScan is given. */
@Composable
fun ScanStartPrompt(onStartScan: (() -> Unit)?, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.Outlined.QrCodeScanner, null, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.height(8.dp))
        Text("دوربین را به سوی کد QR بگیرید تا دریافت آغاز شود.", textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        // With no callback, both the button and its spacer are left out, so the prompt shows only
        // the icon and the text.
        if (onStartScan != null) {
            Spacer(Modifier.height(12.dp))
            Button(onClick = onStartScan) { Text("شروع اسکن") }
        }
    }
}

/**
 * A card with a heading over a ScanProgressIndicator. The indicator uses its default bar height
 * and corner radius.
 */
@Composable
fun ScanProgressCard(processedCount: Int, totalCount: Int, modifier: Modifier = Modifier) {
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("در حال دریافت", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            // The card passes its counts straight through. An unknown or zero total therefore
            // shows an empty bar and 0٪.
            ScanProgressIndicator(processedCount, totalCount)
        }
    }
}
