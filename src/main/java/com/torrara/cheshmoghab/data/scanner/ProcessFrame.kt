package com.torrara.cheshmoghab.data.scanner

// BEGIN extracted from QrScannerService
private suspend fun QrScannerService.processFrame(quality: TvScanOptimizer.FrameQuality) {
        // The frame quality is received here but triggers no further work
    }
// END extracted from QrScannerService
