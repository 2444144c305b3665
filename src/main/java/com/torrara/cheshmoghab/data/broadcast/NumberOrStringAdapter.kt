/*
 * Moshi qualifier adapter for NumberOrString strings: it reads a JSON string as is or a number
 * through nextLong, and writes numeric-looking strings back as numbers.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class NumberOrStringAdapter {
    @FromJson
    @NumberOrString
    fun fromJson(reader: JsonReader): String = when (reader.peek()) {
        JsonReader.Token.STRING -> reader.nextString()
        JsonReader.Token.NUMBER -> reader.nextLong().toString()
        else -> throw JsonDataException(
                "Expected number or string at ${reader.path}, was ${reader.peek()}"
        )
    }

    @ToJson
    fun toJson(writer: JsonWriter, @NumberOrString value: String) {
        // A value like "42" is written as the number 42, while "abc" stays a string.
        when (val n = value.toLongOrNull()) {
            null -> writer.value(value)
            else -> writer.value(n)
        }
    }
}
