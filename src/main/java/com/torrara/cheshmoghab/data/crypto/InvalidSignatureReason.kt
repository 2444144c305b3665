package com.torrara.cheshmoghab.data.crypto

/** Why SignatureVerifier rejected a broadcast as InvalidSignature. */
enum class InvalidSignatureReason { SIGNATURE_MISMATCH, REPLAY, EXPIRED, FUTURE_TIMESTAMP, MALFORMED }
