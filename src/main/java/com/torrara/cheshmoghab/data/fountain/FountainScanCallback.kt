/*
 * Serves as a one-argument callback for either a FountainDecoder or a QrScannerService, and the
 * constructor used fixes which branch invoke runs. For a decoder, the argument is taken as a map
 * entry of session key to BroadcastSession, and the result of the stale check is returned. For a
 * scanner, the argument is a list of barcodes. Unless the scanner state is RELEASED, each barcode
 * goes to processBarcode, and then the shared scanStatistics flow and lastScanTime are updated.
 */
package com.torrara.cheshmoghab.data.fountain

import com.torrara.cheshmoghab.data.scanner.QrScannerService
import com.torrara.cheshmoghab.data.scanner.QrScannerService.ScanError
import com.torrara.cheshmoghab.data.scanner.QrScannerService.ScannerState
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.flow.update

class FountainScanCallback private constructor(
    private val startTime: Long,
    private val owner: Any
) : (Any?) -> Any? {

    constructor(startTime: Long, decoder: FountainDecoder) : this(startTime, decoder as Any)

    constructor(service: QrScannerService, startTime: Long) : this(startTime, service as Any)

    override fun invoke(result: Any?): Any? {
        when (owner) {
            is FountainDecoder -> {
                @Suppress("UNCHECKED_CAST")
                val entry = result as MutableMap.MutableEntry<Long, FountainDecoder.BroadcastSession>
                return FountainDecoder.isStaleEntry(
                    startTime,
                    owner,
                    entry
                )
            }

            is QrScannerService -> {
                val service = owner
                @Suppress("UNCHECKED_CAST")
                val barcodes = result as List<Barcode>
                try {
                    val stateFlow = service.scannerState
                    val statsFlow = service.scanStatistics

                    if (stateFlow.value != ScannerState.RELEASED) {
                        val now = System.currentTimeMillis()
                        val latency = now - startTime
                        // Read once from the current statistics before any barcode is handled,
                        // then written back as an absolute count in the update below.
                        val newFrames = statsFlow.value.framesProcessed + 1L
                        barcodes.forEach { barcode ->
                            try {
                                service.processBarcode(barcode)
                            } catch (e: Exception) {
                                statsFlow.update { stats ->
                                    stats.copy(processingErrors = stats.processingErrors + 1L)
                                }
                            }
                        }
                        // Exponential moving average of the detection latency
                        statsFlow.update {
                            // A zero average counts as no prior sample, so the first latency is
                            // taken as is. After that the weights are 0.9 old and 0.1 new, so an
                            // average of 100 ms and a latency of 200 ms give 110.
                            val smoothed = if (it.averageLatencyMs == 0L) latency
                            else ((1 - 0.1f) * it.averageLatencyMs + latency * 0.1f).toLong()
                            it.copy(
                                framesProcessed = newFrames,
                                barcodesDetected = it.barcodesDetected + barcodes.size,
                                averageLatencyMs = smoothed
                            )
                        }
                        service.lastScanTime.set(System.currentTimeMillis())
                    }
                } catch (e: Exception) {
                    // Failures outside the per-barcode catch are reported as a DetectionError
                    // rather than propagated.
                    service.reportError(
                        ScanError.DetectionError(
                            "Scanner error: ${e.message}"
                        )
                    )
                }
            }
        }
        return Unit
    }
}
