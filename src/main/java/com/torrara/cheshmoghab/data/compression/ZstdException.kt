package com.torrara.cheshmoghab.data.compression

/**
 * Thrown when a Zstd operation fails.
 */
class ZstdException(message: String) : Exception(message)
