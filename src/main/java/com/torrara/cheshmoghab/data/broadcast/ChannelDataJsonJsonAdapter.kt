/*
 * Converts ChannelDataJson to and from JSON with Moshi, mapping snake_case keys such as public_key
 * onto the class's properties. fromJson reads keys in any order into local variables and keeps a
 * bit mask of which defaulted properties appeared. That mask then decides between the plain
 * constructor and the Kotlin defaults constructor. toJson writes every property back under the
 * same keys. The delegate adapters and the cached reflective constructor are the only state, and
 * they are shared across calls.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChannelDataJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelDataJson>() {
  /**
   * The order of these keys fixes the indices that selectName returns, so reordering the strings
   * would send every field in fromJson to the wrong branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_fa",
      "public_key", "description", "description_fa", "priority")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nameFa")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "priority")

  /**
   * This is filled on first use in the defaults path and is volatile so other threads see the
   * stored value; if two threads race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelDataJson>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ChannelDataJson").append(')')
  }

  override fun fromJson(reader: JsonReader): ChannelDataJson {
    var id: String? = null
    var name: String? = null
    var nameFa: String? = null
    var publicKey: String? = null
    var description: String? = null
    var descriptionFa: String? = null
    var priority: Int = 0
    // All bits start set. Bits 2, 4, 5 and 6 stand for nameFa, description, descriptionFa and
    // priority, the constructor parameters that have defaults, and each bit is cleared once its
    // key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Required strings reject an explicit JSON null at once, while a missing key is caught
        // only after the whole object has been read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> {
          nameFa = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey", "public_key",
            reader)
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          descriptionFa = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
          mask = mask and 0x00000040.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF8B is -1 with exactly bits 2, 4, 5 and 6 cleared, so it matches only when all four
    // defaulted keys were present. For example, an object without priority leaves bit 6 set, so
    // mask is 0xFFFFFFCB and the else branch runs, giving priority the class default of 0.
    if (mask == 0xFFFFFF8B.toInt()) {
      // All parameters with defaults are non-null, we can call the primary constructor.
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      if (publicKey == null) {
        throw Util.missingProperty("publicKey", "public_key", reader)
      }
      return ChannelDataJson(
          id = id,
          name = name,
          nameFa = nameFa,
          publicKey = publicKey,
          description = description,
          descriptionFa = descriptionFa,
          priority = priority
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChannelDataJson> = constructorRef ?:
          ChannelDataJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The mask becomes the synthetic constructor's bitmask argument; each set bit makes it use
      // the declared default for that parameter instead of the local value.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          nameFa,
          publicKey ?: throw Util.missingProperty("publicKey", "public_key", reader),
          description,
          descriptionFa,
          priority,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Hands all seven keys to the writer in a fixed order, and throws on a null value instead of
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelDataJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("name_fa")
    nullableStringAdapter.toJson(writer, value_.nameFa)
    writer.name("public_key")
    stringAdapter.toJson(writer, value_.publicKey)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("description_fa")
    nullableStringAdapter.toJson(writer, value_.descriptionFa)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.endObject()
  }
}
