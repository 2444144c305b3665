/*
 * Converts between JSON objects and ConfigJson values using Moshi. fromJson reads keys in any
 * order into nullable locals and builds the object only after the closing brace. toJson writes the
 * five fields back in a fixed order. Both directions share one String adapter and one Long
 * adapter, taken from the Moshi instance at construction.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class ConfigJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigJson>() {
  /**
   * The index of each name here is the number matched by the when branches in fromJson, so
   * reordering these names without reordering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "data",
      "expires_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "expiresAt")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ConfigJson").append(')')
    }

  override fun fromJson(reader: JsonReader): ConfigJson {
    var id: String? = null
    var type: String? = null
    var name: String? = null
    var data_: String? = null
    var expiresAt: Long? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one in its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a known key throws at once instead of leaving the field unset.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> data_ = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)
        4 -> expiresAt = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expiresAt", "expires_at", reader)
      }
    }
    reader.endObject()
    // All five keys are required, so a key never seen leaves its local null and raises
    // missingProperty; for example {"id":"a","type":"b","name":"c","data":"d"} fails on
    // expires_at.
    return ConfigJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfigJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    // The JSON key stays snake case, matching the name in options, while the Kotlin property is
    // expiresAt.
    writer.name("expires_at")
    longAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}
