package com.torrara.cheshmoghab.data.scanner

internal class RecentPacketKeys(private val service: QrScannerService) :
        java.util.LinkedHashMap<Long, Boolean>(32, 0.75f, true) {
        // LRU cache
        override fun removeEldestEntry(
            eldest: Map.Entry<Long, Boolean>
        ): Boolean {
            // With access order, this keeps only the 24 most recently touched keys.
            return size > 24
        }
    }
