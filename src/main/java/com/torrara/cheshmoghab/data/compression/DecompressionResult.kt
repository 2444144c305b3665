package com.torrara.cheshmoghab.data.compression

/**
 * Result of a decompression operation.
 */
sealed class DecompressionResult {
    /**
     * Successful decompression.
     * @param data Decompressed bytes
     */
    data class Success(val data: ByteArray) : DecompressionResult() {
        /**
         * ByteArray equality is by identity, so the generated data-class equals would treat two
         * results with identical bytes as different. Compare contents instead.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            return data.contentEquals(other.data)
        }
        /**
         * Must agree with equals, so equal byte contents give equal hashes.
         */
        override fun hashCode(): Int = data.contentHashCode()
    }
    
    /**
     * Decompression failed due to invalid data.
     * @param message Human-readable error description
     */
    data class InvalidData(val message: String) : DecompressionResult()
    
    /**
     * Decompression exceeded maximum size limit.
     * @param expectedSize Bytes decompressed when the limit was exceeded
     * @param maxSize The configured maximum
     */
    data class SizeLimitExceeded(
        val expectedSize: Long,
        val maxSize: Long = ZstdDecompressor.MAX_DECOMPRESSED_SIZE
    ) : DecompressionResult()
    
    /**
     * Decompression failed with exception.
     * @param exception The underlying exception
     * @param message Human-readable message
     */
    data class Error(
        val exception: Exception,
        val message: String = exception.message ?: "Unknown decompression error"
    ) : DecompressionResult()
    
    /**
     * Required dictionary not available.
     * @param dictionaryId The dictionary needed for decompression
     */
    data class DictionaryRequired(val dictionaryId: Int) : DecompressionResult()
}
