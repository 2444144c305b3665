/*
 * Unchecked error raised when the encrypted passphrase storage cannot be opened or written.
 */
package com.torrara.cheshmoghab.data.database

class EncryptionUnavailableException(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
