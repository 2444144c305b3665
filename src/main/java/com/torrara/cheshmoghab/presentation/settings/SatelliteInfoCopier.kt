/*
 * Builds a multi-line plain-text summary of one SatelliteInfo from labels supplied by the caller,
 * puts it on the system clipboard and shows a short toast. It implements () -> Unit, so an
 * instance can be passed directly as a click callback. All labels and the unit arrive already
 * resolved, so the copied text is in whatever language those strings are in. Each invoke rebuilds
 * the same text from the fixed satelliteInfo.
 */
package com.torrara.cheshmoghab.presentation.settings

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import android.widget.Toast

/**
 * Copies the formatted satellite info to the clipboard and shows a confirmation toast.
 */
class SatelliteInfoCopier(
    private val context: Context,
    private val nameLabel: String,
    private val satelliteInfo: SatelliteInfo,
    private val frequencyLabel: String,
    private val frequencyUnit: String,
    private val polarizationLabel: String,
    private val symbolRateLabel: String,
    private val fecLabel: String,
    private val channelLabel: String,
    private val altLabel: String,
    private val copiedMessage: String
) : () -> Unit {
    override fun invoke() {
        val sb = StringBuilder()
        // Each primary field becomes one "label: value" line; the frequency line also gets the
        // unit, so label F, value 10762 and unit U give "F: 10762 U".
        sb.append(nameLabel + ": " + satelliteInfo.satelliteName).append('\n')
        sb.append(frequencyLabel + ": " + satelliteInfo.frequency + " " + frequencyUnit).append('\n')
        sb.append(polarizationLabel + ": " + satelliteInfo.polarization).append('\n')
        sb.append(symbolRateLabel + ": " + satelliteInfo.symbolRate).append('\n')
        sb.append(fecLabel + ": " + satelliteInfo.fec).append('\n')
        // The channel line has no trailing newline, so text without alternatives ends right after
        // the channel name.
        sb.append(channelLabel + ": " + satelliteInfo.channelName)
        // Alternative values are only listed when an alternative frequency exists.
        if (satelliteInfo.altFrequency != null) {
            // Two newlines leave one blank line before the alternative block, and every
            // alternative line starts with altLabel, an em dash and the matching field label.
            sb.append("\n\n")
            sb.append(altLabel + " — " + frequencyLabel + ": " + satelliteInfo.altFrequency + " " + frequencyUnit).append('\n')
            // Polarization and symbol rate are checked separately, so a null altPolarization with
            // a set altSymbolRate still lists the symbol rate.
            if (satelliteInfo.altPolarization != null)
                sb.append(altLabel + " — " + polarizationLabel + ": " + satelliteInfo.altPolarization).append('\n')
            if (satelliteInfo.altSymbolRate != null)
                sb.append(altLabel + " — " + symbolRateLabel + ": " + satelliteInfo.altSymbolRate)
        }
        val text = sb.toString()
        // If the service is missing or is not a ClipboardManager, the method returns here with
        // nothing copied and no toast shown.
        val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val clipData = ClipData.newPlainText("satellite_info", text)
        // Mark the clip as sensitive on Android 13+ so the clipboard preview hides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            clipData.description.extras = PersistableBundle().apply {
                putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
            }
        }
        clip.setPrimaryClip(clipData)
        // The toast is shown only after setPrimaryClip has returned.
        Toast.makeText(context, copiedMessage, Toast.LENGTH_SHORT).show()
    }
}
