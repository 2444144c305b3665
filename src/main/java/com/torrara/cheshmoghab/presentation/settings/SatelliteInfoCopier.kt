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
    private val labelA: String,
    private val satelliteInfo: SatelliteInfo,
    private val labelB: String,
    private val suffixB: String,
    private val labelC: String,
    private val labelD: String,
    private val labelE: String,
    private val labelF: String,
    private val sourceLabel: String,
    private val copiedMessage: String
) : () -> Unit {
    override fun invoke() {
        val sb = StringBuilder()
        sb.append(labelA + ": " + satelliteInfo.satelliteName).append('\n')
        sb.append(labelB + ": " + satelliteInfo.frequency + " " + suffixB).append('\n')
        sb.append(labelC + ": " + satelliteInfo.polarization).append('\n')
        sb.append(labelD + ": " + satelliteInfo.symbolRate).append('\n')
        sb.append(labelE + ": " + satelliteInfo.fec).append('\n')
        sb.append(labelF + ": " + satelliteInfo.channelName)
        // Alternative values are only listed when an alternative frequency exists.
        if (satelliteInfo.altFrequency != null) {
            // A blank line separates the alternative values from the primary ones.
            sb.append("\n\n")
            sb.append(sourceLabel + " — " + labelB + ": " + satelliteInfo.altFrequency + " " + suffixB).append('\n')
            if (satelliteInfo.altPolarization != null)
                // Each alternative line is skipped separately when null. If altSymbolRate is null,
                // the text ends with a trailing newline.
                sb.append(sourceLabel + " — " + labelC + ": " + satelliteInfo.altPolarization).append('\n')
            if (satelliteInfo.altSymbolRate != null)
                sb.append(sourceLabel + " — " + labelD + ": " + satelliteInfo.altSymbolRate)
        }
        val text = sb.toString()
        // Without a clipboard service this returns silently, so no toast is shown.
        val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // "satellite_info" is only the clip's description label, not part of the copied text.
        val clipData = ClipData.newPlainText("satellite_info", text)
        // Mark the clip as sensitive on Android 13+ so the clipboard preview hides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            clipData.description.extras = PersistableBundle().apply {
                putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)
            }
        }
        clip.setPrimaryClip(clipData)
        // The toast appears only after the clip is set.
        Toast.makeText(context, copiedMessage, Toast.LENGTH_SHORT).show()
    }
}
