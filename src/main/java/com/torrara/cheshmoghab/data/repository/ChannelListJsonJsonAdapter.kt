/*
 * Reads and writes the top-level object that holds the channel list, passing the array to the
 * adapter Moshi supplies for List<ChannelJson>. Unknown keys are skipped, and a channels key that
 * is missing or null makes the read throw.
 */
package com.torrara.cheshmoghab.data.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChannelListJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelListJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    /**
     * The parameterized List type lets Moshi resolve an adapter for the list and its ChannelJson
     * elements.
     */
    private val channelListAdapter: JsonAdapter<List<ChannelJson>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChannelJson::class.java),
        emptySet(),
        "channels"
    )

    override fun fromJson(reader: JsonReader): ChannelListJson {
        reader.beginObject()
        var channels: List<ChannelJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array gives an empty list; only JSON null throws here. If the key
                // repeats, the later array replaces the earlier one.
                0 -> channels = channelListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channels", "channels", reader)
            }
        }
        reader.endObject()
        return ChannelListJson(
            channels ?: throw Util.missingProperty("channels", "channels", reader)
        )
    }

    /**
     * A null value throws rather than being written as JSON null; the caller must wrap the adapter
     * with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value: ChannelListJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        channelListAdapter.toJson(writer, value.channels)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ChannelListJson)") }
}
