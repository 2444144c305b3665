/*
 * Converts between JSON key rotation objects and KeyRotationJson using Moshi's long, string,
 * nullable string and boolean adapters. fromJson collects the five snake_case keys in any order
 * and throws for a null or missing required value. It also tracks in mask0 whether the single
 * optional key, new_backup_public_key, appeared. If it did, the primary constructor is called with
 * the value read, even when that value is null; if not, the cached Kotlin default-arguments
 * constructor supplies the declared default. toJson writes all five keys in declaration order.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeyRotationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<KeyRotationJson>() {
    /**
     * Indexes 0 to 4 here must match the when branches in fromJson; index 2 is the only optional
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sequence_number", "new_public_key",
            "new_backup_public_key", "effective_after", "revoke_old_key")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "sequenceNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "newPublicKey")

    /**
     * Separate from stringAdapter because its type admits null, so a JSON null backup key is
     * accepted while a null public key is rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "newBackupPublicKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "revokeOldKey")

    @Volatile
    private var constructorRef: Constructor<KeyRotationJson>? = null

    /**
     * 37 is the exact length of GeneratedJsonAdapter(KeyRotationJson).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("KeyRotationJson").append(')')
    }

    override fun fromJson(reader: JsonReader): KeyRotationJson {
        var sequenceNumber: Long? = null
        var newPublicKey: String? = null
        var newBackupPublicKey: String? = null
        // Boxed nullable locals let a missing number or boolean be told apart from a real zero or
        // false.
        var effectiveAfter: Long? = null
        var revokeOldKey: Boolean? = null
        // Bit 2 is cleared once the optional backup key was read, so its default is not used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sequenceNumber = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sequenceNumber", "sequence_number", reader)
                1 -> newPublicKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newPublicKey", "new_public_key", reader)
                2 -> {
                    newBackupPublicKey = nullableStringAdapter.fromJson(reader)
                    // Assigning -5 instead of masking is enough because bit 2 is the only optional
                    // bit: -1 with bit 2 cleared is -1 - 4 = -5. A repeated key assigns the same
                    // value again.
                    mask0 = -5
                }
                3 -> effectiveAfter = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("effectiveAfter", "effective_after", reader)
                4 -> revokeOldKey = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("revokeOldKey", "revoke_old_key", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to -5 only if new_backup_public_key appeared; a value of -1 means it was absent.
        if (mask0 == -5) {
            return KeyRotationJson(
                    sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber",
                            "sequence_number", reader),
                    newPublicKey = newPublicKey ?: throw Util.missingProperty("newPublicKey",
                            "new_public_key", reader),
                    newBackupPublicKey = newBackupPublicKey,
                    effectiveAfter = effectiveAfter ?: throw Util.missingProperty("effectiveAfter",
                            "effective_after", reader),
                    revokeOldKey = revokeOldKey ?: throw Util.missingProperty("revokeOldKey",
                            "revoke_old_key", reader)
            )
        }
        // The backup key was absent: let the synthetic defaults constructor supply it
        val localConstructor: Constructor<KeyRotationJson> = this.constructorRef
                ?: KeyRotationJson::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, String::class.java, String::class.java,
                        Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The constructor is looked up with primitive long and boolean types matching the non-null
        // properties, plus the Int mask and the marker. A mask0 of -1 keeps bit 2 set, so the
        // backup key takes its default.
        return localConstructor.newInstance(
                sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequence_number", reader),
                newPublicKey ?: throw Util.missingProperty("newPublicKey", "new_public_key", reader),
                newBackupPublicKey,
                effectiveAfter ?: throw Util.missingProperty("effectiveAfter", "effective_after", reader),
                revokeOldKey ?: throw Util.missingProperty("revokeOldKey", "revoke_old_key", reader),
                mask0,
                null
        )
    }

    /**
     * The optional backup key is written even when null, under the same key name fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: KeyRotationJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sequence_number")
        longAdapter.toJson(writer, value_.sequenceNumber)
        writer.name("new_public_key")
        stringAdapter.toJson(writer, value_.newPublicKey)
        writer.name("new_backup_public_key")
        nullableStringAdapter.toJson(writer, value_.newBackupPublicKey)
        writer.name("effective_after")
        longAdapter.toJson(writer, value_.effectiveAfter)
        writer.name("revoke_old_key")
        booleanAdapter.toJson(writer, value_.revokeOldKey)
        writer.endObject()
    }
}
