package com.torrara.cheshmoghab.data.scanner

import com.torrara.cheshmoghab.data.scanner.QrScannerService.ScanError

// BEGIN extracted from QrScannerService
private suspend fun QrScannerService.emitError(error: ScanError) {
        // Every scanner error reaches observers through the scanErrors stream.
        scanErrors.emit(error)
    }
// END extracted from QrScannerService
