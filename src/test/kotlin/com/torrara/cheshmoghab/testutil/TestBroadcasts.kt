package com.torrara.cheshmoghab.testutil

import com.github.luben.zstd.Zstd
import com.squareup.moshi.JsonWriter
import com.torrara.cheshmoghab.data.fountain.SolitonDistribution
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Base64
import java.util.zip.GZIPOutputStream
import okio.Buffer
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * Builds broadcasts the way a sender does: content JSON (snake_case on the wire), signed with
 * Ed25519 over the canonical JSON (camelCase keys sorted, v2 envelope), compressed, then
 * LT-encoded into QR payloads (32-byte header + 1024-byte blocks). Content is given as nested
 * maps/lists with camelCase keys, written in canonical form: no nulls, no false isTranslated,
 * lists sorted by id, alert severities upper case, articles with priority, a channelUpdates list.
 */
object TestBroadcasts {
    const val BLOCK = 1024

    class Key(val privateKey: Ed25519PrivateKeyParameters = Ed25519PrivateKeyParameters(SecureRandom())) {
        /** Raw 32-byte public key, Base64, as the channels table stores it. */
        val publicKeyBase64: String get() = Base64.getEncoder().encodeToString(privateKey.generatePublicKey().encoded)

        fun sign(bytes: ByteArray): String = Ed25519Signer().run {
            init(true, privateKey); update(bytes, 0, bytes.size); Base64.getEncoder().encodeToString(generateSignature())
        }
    }

    fun article(id: String, title: String = "عنوان $id", body: String = "متن $id", source: String = "test") = mapOf(
        "id" to id, "title" to title, "summary" to "خلاصه $id", "body" to body, "source" to source,
        "publishedAt" to System.currentTimeMillis(), "priority" to 0
    )

    fun content(
        articles: List<Map<String, Any?>> = listOf(article("a1")),
        alerts: List<Map<String, Any?>> = emptyList(),
        extra: Map<String, Any?> = emptyMap()
    ): Map<String, Any?> = mapOf("articles" to articles, "alerts" to alerts, "channelUpdates" to emptyList<Any>()) + extra

    /** The wire JSON of a signed broadcast; [signWith] defaults to [key] (pass another to forge). */
    fun json(
        channelId: String, broadcastId: Long, content: Map<String, Any?>, key: Key,
        timestamp: Long = System.currentTimeMillis(), version: Int = 2, signWith: Key = key
    ): ByteArray {
        val envelope = mapOf("broadcastId" to broadcastId, "channelId" to channelId, "content" to content, "timestamp" to timestamp)
        val signature = signWith.sign(write(if (version >= 2) envelope else content))
        return write(mapOf(
            "broadcast_id" to broadcastId, "channel_id" to channelId, "timestamp" to timestamp,
            "content" to snake(content), "signature" to signature, "version" to version
        ))
    }

    fun zstd(bytes: ByteArray): ByteArray = Zstd.compress(bytes)

    fun gzip(bytes: ByteArray): ByteArray =
        ByteArrayOutputStream().also { GZIPOutputStream(it).use { z -> z.write(bytes) } }.toByteArray()

    /** LT-encoded QR payloads for packet indices [indices] (neighbours from SolitonDistribution). */
    fun packets(channelId: String, broadcastId: Long, data: ByteArray, indices: Iterable<Int>): List<ByteArray> {
        val k = (data.size + BLOCK - 1) / BLOCK
        val blocks = List(k) { data.copyOfRange(it * BLOCK, minOf(data.size, (it + 1) * BLOCK)).copyOf(BLOCK) }
        return indices.map { index ->
            val payload = ByteArray(BLOCK)
            for (n in SolitonDistribution.generateNeighbors(index, k)) for (i in 0 until BLOCK) {
                payload[i] = (payload[i].toInt() xor blocks[n][i].toInt()).toByte()
            }
            ByteBuffer.allocate(32 + BLOCK).put(channelId.toByteArray().copyOf(16))
                .putLong(broadcastId).putInt(index).putInt(data.size).put(payload).array()
        }
    }

    fun packets(channelId: String, broadcastId: Long, data: ByteArray): List<ByteArray> =
        packets(channelId, broadcastId, data, 0 until 4 * ((data.size + BLOCK - 1) / BLOCK) + 20)

    private fun snake(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associate { (k, x) ->
            (k as String).replace(Regex("[A-Z]")) { "_" + it.value.lowercase() } to snake(x)
        }
        is List<*> -> v.map { snake(it) }
        else -> v
    }

    private fun write(v: Any?): ByteArray {
        val buffer = Buffer()
        JsonWriter.of(buffer).use { write(it, v) }
        return buffer.readByteArray()
    }

    private fun write(w: JsonWriter, v: Any?) {
        when (v) {
            is Map<*, *> -> {
                w.beginObject()
                v.entries.sortedBy { it.key as String }.forEach { (k, x) -> w.name(k as String); write(w, x) }
                w.endObject()
            }
            is List<*> -> { w.beginArray(); v.forEach { write(w, it) }; w.endArray() }
            is String -> w.value(v)
            is Boolean -> w.value(v)
            is Number -> w.value(v.toLong())
            null -> w.nullValue()
            else -> error("unsupported $v")
        }
    }
}
