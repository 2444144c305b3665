/*
 * Converts StoredSatelliteInfo to and from JSON objects with Moshi. fromJson reads keys in any
 * order into nullable locals and then builds the object, throwing when a required field is absent
 * or explicitly null. toJson writes all eleven fields under fixed key names. The String, nullable
 * String and Long adapters are obtained from the Moshi instance once, at construction, and reused
 * for every call.
 */
package com.torrara.cheshmoghab.data.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class StoredSatelliteInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoredSatelliteInfo>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson. Reordering the names would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("satelliteName",
        "frequency", "polarization", "symbolRate", "fec", "channelName", "altFrequency",
        "altPolarization", "altSymbolRate", "note", "updatedAt")

    /**
     * This single adapter is shared by all six required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "satelliteName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "altFrequency")

    /**
     * Uses the primitive long type, so updatedAt is read from and written as a JSON number.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "updatedAt")

    /**
     * Produces "GeneratedJsonAdapter(StoredSatelliteInfo)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StoredSatelliteInfo").append(')')
    }

    /**
     * A local that stays null after the loop means its key never appeared. If a key occurs twice,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): StoredSatelliteInfo {
        var satelliteName: String? = null
        var frequency: String? = null
        var polarization: String? = null
        var symbolRate: String? = null
        var fec: String? = null
        var channelName: String? = null
        var altFrequency: String? = null
        var altPolarization: String? = null
        var altSymbolRate: String? = null
        var note: String? = null
        var updatedAt: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName, skipValue must also run so the reader moves past the unknown
                    // key's value before reading the next name.
                    reader.skipValue()
                }
                // A required key that is present with an explicit JSON null fails here,
                // immediately. An absent key fails later, when the object is built.
                0 -> satelliteName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("satelliteName", "satelliteName", reader)
                1 -> frequency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "frequency", reader)
                2 -> polarization = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("polarization",
                    "polarization", reader)

                3 -> symbolRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbolRate", "symbolRate", reader)
                4 -> fec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fec", "fec", reader)
                5 -> channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName", "channelName", reader)
                // For the optional fields, an explicit null and a missing key both end up as null.
                6 -> altFrequency = nullableStringAdapter.fromJson(reader)
                7 -> altPolarization = nullableStringAdapter.fromJson(reader)
                8 -> altSymbolRate = nullableStringAdapter.fromJson(reader)
                9 -> note = nullableStringAdapter.fromJson(reader)
                10 -> updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
            }
        }
        reader.endObject()
        // Each required value is checked in argument order, so the first missing one reported is
        // the first one listed. For example, {"satelliteName":"X"} fails on frequency.
        return StoredSatelliteInfo(
            satelliteName = satelliteName ?: throw Util.missingProperty("satelliteName",
                    "satelliteName", reader),
            frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            polarization = polarization ?: throw Util.missingProperty("polarization", "polarization", reader),
            symbolRate = symbolRate ?: throw Util.missingProperty("symbolRate", "symbolRate", reader),
            fec = fec ?: throw Util.missingProperty("fec", "fec", reader),
            channelName = channelName ?: throw Util.missingProperty("channelName", "channelName", reader),
            altFrequency = altFrequency,
            altPolarization = altPolarization,
            altSymbolRate = altSymbolRate,
            note = note,
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
        )
    }

    /**
     * A null value is rejected. To serialize nullable values, callers must use nullSafe() on this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: StoredSatelliteInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("satelliteName")
        stringAdapter.toJson(writer, value_.satelliteName)
        writer.name("frequency")
        stringAdapter.toJson(writer, value_.frequency)
        writer.name("polarization")
        stringAdapter.toJson(writer, value_.polarization)
        writer.name("symbolRate")
        stringAdapter.toJson(writer, value_.symbolRate)
        writer.name("fec")
        stringAdapter.toJson(writer, value_.fec)
        writer.name("channelName")
        stringAdapter.toJson(writer, value_.channelName)
        writer.name("altFrequency")
        nullableStringAdapter.toJson(writer, value_.altFrequency)
        writer.name("altPolarization")
        nullableStringAdapter.toJson(writer, value_.altPolarization)
        writer.name("altSymbolRate")
        nullableStringAdapter.toJson(writer, value_.altSymbolRate)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("updatedAt")
        longAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
