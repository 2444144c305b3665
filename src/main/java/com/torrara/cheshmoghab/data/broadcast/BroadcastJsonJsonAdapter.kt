/*
 * Reads and writes BroadcastJson through Moshi, handing each field to a per-type adapter obtained
 * from the Moshi instance at construction. fromJson matches keys by index against options and
 * collects values into nullable locals. It records in a bit mask whether the one defaulted
 * property, version, appeared. When version was seen it calls the primary constructor directly;
 * otherwise it looks up the synthetic defaults constructor by reflection, caches it and passes the
 * mask so Kotlin applies the default. toJson writes the fields under their JSON names in a fixed
 * order.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BroadcastJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BroadcastJson>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering this list changes which property a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("broadcast_id", "channel_id",
      "timestamp", "content", "signature", "version")

  /**
   * broadcastId gets its own adapter requested with the NumberOrString qualifier, so whichever
   * adapter Moshi has registered for that annotation reads and writes it.
   */
  private val stringAtNumberOrStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      setOf(NumberOrString()), "broadcastId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channelId")

  /**
   * The primitive long type means a JSON null here comes back as null and is rejected in fromJson
   * rather than stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "timestamp")

  private val contentJsonAdapter: JsonAdapter<ContentJson> =
      moshi.adapter(ContentJson::class.java, emptySet(), "content")

  /**
   * The boxed Int type lets a JSON null come back as null for the nullable version.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  /**
   * Cache for the reflective constructor; if two threads race, both look it up and store an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BroadcastJson>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BroadcastJson").append(')') }

  override fun fromJson(reader: JsonReader): BroadcastJson {
    reader.beginObject()
    var broadcastId: String? = null
    var channelId: String? = null
    var timestamp: Long? = null
    var content: ContentJson? = null
    var signature: String? = null
    var version: Int? = null
    // All bits start set; bit 5 (0x20) stands for version, the sixth parameter, and a set bit
    // tells the synthetic constructor to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A required key that is present with a null value throws here; a required key that is
        // absent is caught after the loop.
        0 -> broadcastId = stringAtNumberOrStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("broadcastId", "broadcast_id", reader)
        1 -> channelId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channelId", "channel_id", reader)
        2 -> timestamp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timestamp", "timestamp", reader)
        3 -> content = contentJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        4 -> signature = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("signature", "signature", reader)
        5 -> {
          // An explicit null is kept, and the bit is cleared anyway, so a null version still
          // counts as present: -1 and inv(0x20) gives 0xffffffdf.
          version = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be used
    if (mask0 == 0xffffffdf.toInt()) {
      return BroadcastJson(
        broadcastId = broadcastId ?: throw Util.missingProperty("broadcastId", "broadcast_id", reader),
        channelId = channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        version = version
      )
    }
    // Otherwise use the synthetic constructor that applies the defaults from the mask
    val localConstructor: Constructor<BroadcastJson> = this.constructorRef ?:
        BroadcastJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Long::class.javaPrimitiveType, ContentJson::class.java, String::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask tells the constructor which defaults to apply, and the trailing null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(
        broadcastId ?: throw Util.missingProperty("broadcastId", "broadcast_id", reader),
        channelId ?: throw Util.missingProperty("channelId", "channel_id", reader),
        timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        content ?: throw Util.missingProperty("content", "content", reader),
        signature ?: throw Util.missingProperty("signature", "signature", reader),
        version,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BroadcastJson?) {
    if (value_ == null) {
      // Null values are refused here; callers that need them wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("broadcast_id")
    stringAtNumberOrStringAdapter.toJson(writer, value_.broadcastId)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("content")
    contentJsonAdapter.toJson(writer, value_.content)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
