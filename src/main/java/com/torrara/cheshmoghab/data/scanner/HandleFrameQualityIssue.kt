package com.torrara.cheshmoghab.data.scanner

import com.torrara.cheshmoghab.data.scanner.QrScannerService.QualityIssueType

// BEGIN extracted from QrScannerService
private suspend fun QrScannerService.handleFrameQualityIssue(
        type: QualityIssueType,
        message: String
    ) {
        // Notify any observing UI components about the quality issue,
        // so the UI can show tips without stopping the scanner
        onQualityIssue?.invoke(type, message)
    }
// END extracted from QrScannerService
