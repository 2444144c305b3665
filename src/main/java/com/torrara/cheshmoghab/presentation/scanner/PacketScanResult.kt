/*
 * The five outcomes a single scanned packet can be given.
 */
package com.torrara.cheshmoghab.presentation.scanner

enum class PacketScanResult { SUCCESS, FAILURE, DUPLICATE, CORRUPTED, INTERFERENCE }
