/*
 * Converts ChannelUpdateJson to and from JSON with Moshi. fromJson reads the fields by name into
 * locals and tracks in a bitmask which optional fields appeared. It then uses either the plain
 * constructor or the cached default-argument constructor, so absent fields take their declared
 * defaults. toJson writes all five fields in a fixed order.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChannelUpdateJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelUpdateJson>() {
  /**
   * This order fixes the indexes that selectName returns below: 0 for action through 4 for
   * key_rotation, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "channel",
      "channel_id", "reason", "key_rotation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val nullableChannelDataJsonAdapter: JsonAdapter<ChannelDataJson?> =
      moshi.adapter(ChannelDataJson::class.java, emptySet(), "channel")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelId")

  private val nullableKeyRotationJsonAdapter: JsonAdapter<KeyRotationJson?> =
      moshi.adapter(KeyRotationJson::class.java, emptySet(), "keyRotation")

  /**
   * The default-argument constructor is looked up by reflection the first time it is needed and
   * then cached; volatile lets other threads see the cached reference.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelUpdateJson>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChannelUpdateJson").append(')') }

  override fun fromJson(reader: JsonReader): ChannelUpdateJson {
    var action: String? = null
    var channel: ChannelDataJson? = null
    var channelId: String? = null
    var reason: String? = null
    var keyRotation: KeyRotationJson? = null
    // Starts with every bit set. Bits 1 to 4 are cleared as channel, channel_id, reason and
    // key_rotation are read; bit 0, for action, is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for action fails here, while a missing action fails later as a
        // missing property.
        0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "action", reader)
        1 -> {
          channel = nullableChannelDataJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          channelId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          keyRotation = nullableKeyRotationJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 means all four optional bits were cleared, so every argument is known and the
    // plain constructor is enough. For example, with only action and channel present the mask is
    // 0xfffffffd, so the default path runs.
    if (mask0 == 0xffffffe1.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ChannelUpdateJson(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        channel = channel,
        channelId = channelId,
        reason = reason,
        keyRotation = keyRotation
      )
    }
    val localConstructor: Constructor<ChannelUpdateJson> =
        this.constructorRef ?:
        ChannelUpdateJson::class.java.getDeclaredConstructor(String::class.java,
            ChannelDataJson::class.java, String::class.java, String::class.java,
            KeyRotationJson::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // Set bits in mask0 tell the constructor which arguments to replace with their defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        action ?: throw Util.missingProperty("action", "action", reader),
        channel,
        channelId,
        reason,
        keyRotation,
        mask0,
        null
    )
  }

  /**
   * Nulls are written too; whether they appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelUpdateJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("channel")
    nullableChannelDataJsonAdapter.toJson(writer, value_.channel)
    writer.name("channel_id")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("key_rotation")
    nullableKeyRotationJsonAdapter.toJson(writer, value_.keyRotation)
    writer.endObject()
  }
}
