/*
 * Reads and writes the JSON object for one channel entry, mapping its six snake_case keys to
 * ChannelJson fields through Moshi adapters for String, nullable String and Boolean. fromJson
 * accepts keys in any order, skips unknown keys and throws on an explicit null for id, name,
 * public_key or is_active. It records in a bit mask which defaulted fields appeared, and that mask
 * picks either the primary constructor or a defaults-aware constructor that is looked up by
 * reflection and cached. toJson writes all six fields back under the same keys.
 */
package com.torrara.cheshmoghab.data.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ChannelJson].
 */
class ChannelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelJson>() {
    /**
     * Filled on the first read that lacks a defaulted key; volatile so other threads see the
     * cached constructor once it is stored.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelJson>? = null

    /**
     * Key order here fixes the indexes that selectName returns, 0 for id through 5 for is_active.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "name_fa", "public_key", "description", "is_active")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Lets name_fa and description hold JSON null, while stringAdapter rejects null for required
     * keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name_fa")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_active")

    override fun fromJson(reader: JsonReader): ChannelJson {
        // Placeholder only: when is_active is absent its mask bit stays set, so the constructor
        // applies the declared default true instead of this false.
        var isActive: Boolean = false
        reader.beginObject()
        // Each cleared bit marks a parameter with a default value that was present in the JSON.
        var mask = -1
        var id: String? = null
        var name: String? = null
        var nameFa: String? = null
        var publicKey: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    nameFa = nullableStringAdapter.fromJson(reader)
                    // Bit 2 matches name_fa's parameter position, so 4 is cleared even when the
                    // value read is null.
                    mask = mask and 4.inv()
                }
                3 -> publicKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("public_key", "public_key", reader)
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // description is parameter 4, so bit 0x10 is cleared.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    isActive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_active", "is_active", reader)
                    // is_active is parameter 5, so bit 0x20 is cleared.
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing 4, 0x10 and 0x20 (52 in all) leaves -1 - 52 = -53, which is
        // reached only when name_fa, description and is_active were all present.
        if (mask == -53) {
            // All parameters with defaults were present, so the primary constructor is enough.
            return ChannelJson(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                nameFa,
                publicKey ?: throw Util.missingProperty("public_key", "public_key", reader),
                description,
                isActive
            )
        } else {
            // The constructor takes the six fields plus the int mask and the marker. If two
            // threads miss the cache together, each looks it up and one result is kept.
            val localConstructor: Constructor<ChannelJson> = constructorRef
                ?: ChannelJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Required fields are checked before the call, so a missing id, name or public_key
            // throws missingProperty. The set mask bits tell the constructor which defaults to
            // fill, and null is passed as the marker argument.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                nameFa,
                publicKey ?: throw Util.missingProperty("public_key", "public_key", reader),
                description,
                isActive,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws at once, before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: ChannelJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("name_fa")
        nullableStringAdapter.toJson(writer, value.name_fa)
        writer.name("public_key")
        stringAdapter.toJson(writer, value.public_key)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.is_active)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(ChannelJson)") }
}
