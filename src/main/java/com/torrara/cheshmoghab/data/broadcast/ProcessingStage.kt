package com.torrara.cheshmoghab.data.broadcast

/**
 * Processing stage indicator for error reporting.
 *
 * Identifies where in the pipeline an error occurred.
 */
enum class ProcessingStage {
    /** Fountain code block decoding */
    FOUNTAIN_DECODE,

    /** Decompression */
    DECOMPRESS,

    /** JSON parsing and deserialization */
    JSON_PARSE,

    /** Signature verification */
    SIGNATURE_VERIFY,

    /** Final processing */
    FINALIZE
}
