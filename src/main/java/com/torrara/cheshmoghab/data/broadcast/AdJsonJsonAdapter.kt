/*
 * Turns one JSON object into an AdJson and back, reading each value through an adapter taken from
 * the Moshi instance. fromJson keeps every field as a nullable local and records in mask0 which of
 * the two defaulted fields (link, expires_at) appeared. It then builds the object directly when
 * both appeared, and otherwise through AdJson's defaults constructor, which it finds by reflection
 * and caches in constructorRef. toJson writes all seven names in the same order as the option
 * table.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdJson>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so reordering this
   * list without renumbering the branches would store values in the wrong fields. Names match
   * exactly: an input key "expiresAt" counts as unknown and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "text", "link",
      "placement", "priority", "expires_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "link")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiresAt")

  @Volatile
  private var constructorRef: Constructor<AdJson>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("AdJson").append(')') }

  override fun fromJson(reader: JsonReader): AdJson {
    var id: String? = null
    var title: String? = null
    var text: String? = null
    var link: String? = null
    var placement: String? = null
    var priority: Int? = null
    var expiresAt: Long? = null
    // All 32 bits start set, and a set bit tells the defaults constructor to use AdJson's default
    // for that parameter. Only bit 3 (link) and bit 6 (expiresAt) are ever cleared, and they are
    // cleared even when the JSON value is null, so an explicit null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here at once; a required field that is absent
        // fails only after endObject, through missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        3 -> {
          link = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> placement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placement",
            "placement", reader)
        5 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)
        6 -> {
          expiresAt = nullableLongAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffb7 is -1 with bits 3 and 6 cleared (0xff - 8 - 64 = 0xb7), so this branch runs only
    // when both link and expires_at were present. Example: input with link but no expires_at
    // leaves mask0 at 0xfffffff7, bit 6 still set, so the else branch runs and expiresAt takes its
    // declared default.
    if (mask0 == 0xffffffb7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdJson(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          link = link,
          placement = placement ?: throw Util.missingProperty("placement", "placement", reader),
          priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
          expiresAt = expiresAt
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdJson> = this.constructorRef ?:
          AdJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor ignores the value passed for each parameter whose mask bit is still set
      // and uses the default instead. The final null fills the marker parameter, which only sets
      // this constructor's signature apart.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          link,
          placement ?: throw Util.missingProperty("placement", "placement", reader),
          priority ?: throw Util.missingProperty("priority", "priority", reader),
          expiresAt,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null. Property expiresAt is written under
   * "expires_at", the same name fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: AdJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("placement")
    stringAdapter.toJson(writer, value_.placement)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("expires_at")
    nullableLongAdapter.toJson(writer, value_.expiresAt)
    writer.endObject()
  }
}
