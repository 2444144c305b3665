package com.torrara.cheshmoghab.presentation.scanner

/**
 * Frame-quality tips: the first six are what the scanner service reports (QualityIssueCallback maps
 * them by ordinal), the others are the screen's own framing tips.
 */
enum class QualityIssueType {
    GLARE, BLUR, LOW_LIGHT, OVEREXPOSED, FLICKER, INTERFERENCE,
    OUT_OF_FRAME, TOO_FAR, TOO_CLOSE, NO_QR_DETECTED
}
