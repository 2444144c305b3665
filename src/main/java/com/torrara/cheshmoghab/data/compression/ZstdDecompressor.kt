package com.torrara.cheshmoghab.data.compression

import com.github.luben.zstd.Zstd
import com.github.luben.zstd.ZstdDecompressCtx
import com.github.luben.zstd.ZstdDictDecompress
import com.github.luben.zstd.ZstdInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import javax.inject.Singleton

/**
 * Zstd decompression with optional dictionary support.
 *
 * Dictionary lookups are synchronized; streaming decompression is limited
 * to [MAX_DECOMPRESSED_SIZE] bytes.
 */
@Singleton
class ZstdDecompressor {
    
    /**
     * A plain map with no locking of its own. Access it only while holding lock.
     */
    internal val dictionaries = mutableMapOf<Int, ZstdDictDecompress>()
    internal val lock = Any() // For thread-safe dictionary management
    
    /**
     * Decompress a payload using a loaded dictionary.
     *
     * @param compressed Compressed input
     * @param uncompressedSize Size of the output buffer
     * @param dictionaryId Dictionary to decompress with
     * @return Decompressed bytes
     * @throws ZstdException If the dictionary is not loaded
     */
    @Throws(ZstdException::class)
    fun decompressWithDictionary(
        compressed: ByteArray,
        uncompressedSize: Int,
        dictionaryId: Int
    ): ByteArray {
        // Only the lookup is done under the lock. Decompression runs outside it, so concurrent
        // calls don't wait on each other.
        val dict = synchronized(lock) {
            dictionaries[dictionaryId] ?: throw ZstdException("Dictionary $dictionaryId not loaded")
        }
        
        return ZstdDecompressCtx().use { ctx ->
            // Attach dictionary to context
            ctx.loadDict(dict)
            
            // Prepare input buffer
            val srcBuf = ByteBuffer.allocateDirect(compressed.size)
            srcBuf.put(compressed)
            // Resets position to 0 and the limit to the bytes written, so the whole input is read
            // from the start.
            srcBuf.flip()
            
            // Prepare output buffer with size hint
            val dstBuf = ByteBuffer.allocateDirect(uncompressedSize)
            
            // Decompress
            ctx.decompress(dstBuf, srcBuf)
            
            // Convert output
            dstBuf.flip()
            // Sized by what flip left between 0 and the write position, so the result can be
            // shorter than uncompressedSize.
            val result = ByteArray(dstBuf.remaining())
            dstBuf.get(result)
            
            result
        }
    }
    
    companion object {
        /** Maximum number of bytes produced by [decompressLimited]. */
        const val MAX_DECOMPRESSED_SIZE = 1_048_576L
        
        /**
         * Decompress into a buffer of the expected size.
         * 
         * @param expectedSize Expected output size in bytes
         * @param compressed Compressed input
         * @return Decompressed bytes
         * @throws ZstdException If decompression fails
         */
        @JvmStatic
        @Throws(ZstdException::class)
        fun decompress(expectedSize: Int, compressed: ByteArray): ByteArray {
            // This buffer is never grown, so output can never exceed expectedSize bytes.
            val decompressed = ByteArray(expectedSize)
            
            val size = ZstdDecompressCtx().use { decompressCtx ->
                decompressCtx.decompress(decompressed, compressed)
            }
            
            // The return value may be a Zstd error code, so check it before using it as a length.
            if (Zstd.isError(size.toLong())) {
                throw ZstdException(Zstd.getErrorName(size.toLong()))
            }
            
            // Trim to actual size
            return if (size == expectedSize) {
                decompressed
            } else {
                // For shorter output, keep only the first size bytes: expectedSize 100 and size 60
                // give 60 bytes.
                decompressed.copyOf(size)
            }
        }
        
        /**
         * Streaming decompression with a size limit.
         * 
         * Stops once the output exceeds [MAX_DECOMPRESSED_SIZE] bytes.
         * Returns typed result for error handling.
         * 
         * @param compressed Compressed input
         * @return DecompressionResult with data or error
         */
        @JvmStatic
        fun decompressLimited(compressed: ByteArray): DecompressionResult {
            return try {
                ByteArrayInputStream(compressed).use { bais ->
                    ZstdInputStream(bais).use { zstdStream ->
                        ByteArrayOutputStream().use { baos ->
                            val buffer = ByteArray(8192)
                            // Long, so the running count cannot overflow before the limit check.
                            var totalRead = 0L
                            
                            while (true) {
                                val read = zstdStream.read(buffer)
                                if (read == -1) break
                                
                                totalRead += read
                                // Checked before writing, so the chunk that crosses the limit is
                                // never buffered. Exactly 1,048,576 bytes pass, and one more
                                // fails.
                                if (totalRead > MAX_DECOMPRESSED_SIZE) {
                                    // Non-local return out of the use blocks, which still close
                                    // all three streams.
                                    return DecompressionResult.SizeLimitExceeded(totalRead)
                                }
                                
                                baos.write(buffer, 0, read)
                            }
                            
                            DecompressionResult.Success(baos.toByteArray())
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while reading becomes a typed Error instead of reaching the
                // caller.
                DecompressionResult.Error(e)
            }
        }
    }
}
