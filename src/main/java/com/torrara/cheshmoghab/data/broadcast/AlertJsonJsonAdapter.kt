/*
 * Reads and writes AlertJson objects with Moshi. It matches JSON keys by their index in options
 * and hands each value to an adapter for its type. fromJson gathers fields into nullable locals,
 * so key order does not matter. It then throws when a required field is null or missing, and only
 * expires_at may be absent or null. toJson writes all six keys in a fixed order.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AlertJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlertJson>() {
    /**
     * selectName returns each name's position here, so this order must match the when branches in
     * fromJson, with id as 0 and expires_at as 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "message", "severity", "timestamp",
            "expires_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "timestamp")

    /**
     * Uses the boxed Long type so that a JSON null decodes to null, where the primitive
     * longAdapter would throw.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "expiresAt")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AlertJson").append(')')
    }

    override fun fromJson(reader: JsonReader): AlertJson {
        var id: String? = null
        var title: String? = null
        var message: String? = null
        var severity: String? = null
        var timestamp: Long? = null
        var expiresAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)

                3 -> severity = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("severity", "severity", reader)

                4 -> timestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)

                // There is no null check, so an explicit null leaves expiresAt null, the same as
                // an absent key.
                5 -> expiresAt = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, in argument order. For example,
        // {"id":"a"} is fully consumed and then fails on title.
        return AlertJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            severity = severity ?: throw Util.missingProperty("severity", "severity", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            expiresAt = expiresAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlertJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("severity")
        stringAdapter.toJson(writer, value_.severity)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        // Uses the snake_case key that fromJson expects, so output reads back through this
        // adapter.
        writer.name("expires_at")
        nullableLongAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
