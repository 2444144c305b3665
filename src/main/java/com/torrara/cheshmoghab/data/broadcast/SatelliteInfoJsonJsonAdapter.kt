/*
 * Converts SatelliteInfoJson to and from JSON objects, reusing String and Long adapters fetched
 * once from the supplied Moshi instance. fromJson matches each key against a fixed name table,
 * stores values in locals, and records in a bit mask which of the four optional fields appeared.
 * If all four appeared, it calls the primary constructor. Otherwise it calls the Kotlin defaults
 * constructor by reflection so the absent fields take their declared defaults.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SatelliteInfoJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SatelliteInfoJson>() {
  /**
   * The index order here is the contract for the when branches in fromJson. Position 0 is
   * satellite_name and 10 is updated_at, so reordering or inserting a name means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("satellite_name",
      "frequency", "polarization", "symbol_rate", "fec", "channel_name", "alt_frequency",
      "alt_polarization", "alt_symbol_rate", "note", "updated_at")

  /**
   * Shared by all six required string fields. A JSON null read through it comes back as null,
   * which fromJson turns into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "satelliteName")

  /**
   * Used for the four optional fields, where a JSON null is stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "altFrequency")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "updatedAt")

  /**
   * Caches the reflective defaults-constructor lookup after the first call that needs it, so later
   * calls skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<SatelliteInfoJson>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SatelliteInfoJson").append(')') }

  override fun fromJson(reader: JsonReader): SatelliteInfoJson {
    reader.beginObject()
    // All bits start set, meaning "use the default" for every parameter, and reading an optional
    // key clears its bit (6 to 9). Example: a body with only alt_frequency leaves bits 7, 8 and 9
    // set.
    var constructorSetterMask = -1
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
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A required key that is present but null fails here at once, while an absent one is
          // caught only after the loop.
          satelliteName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("satelliteName",
              "satellite_name", reader)
        }
        1 -> {
          frequency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency",
              "frequency", reader)
        }
        2 -> {
          polarization = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("polarization",
              "polarization", reader)
        }
        3 -> {
          symbolRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbolRate",
              "symbol_rate", reader)
        }
        4 -> {
          fec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fec", "fec", reader)
        }
        5 -> {
          channelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelName",
              "channel_name", reader)
        }
        6 -> {
          altFrequency = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null counts as
          // supplied rather than defaulted.
          constructorSetterMask = constructorSetterMask and (1 shl 6).inv()
        }
        7 -> {
          altPolarization = nullableStringAdapter.fromJson(reader)
          constructorSetterMask = constructorSetterMask and (1 shl 7).inv()
        }
        8 -> {
          altSymbolRate = nullableStringAdapter.fromJson(reader)
          constructorSetterMask = constructorSetterMask and (1 shl 8).inv()
        }
        9 -> {
          note = nullableStringAdapter.fromJson(reader)
          constructorSetterMask = constructorSetterMask and (1 shl 9).inv()
        }
        10 -> {
          updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updated_at", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0x3c0 is bits 6 through 9. The mask equals its complement only when all four optional keys
    // were read, so every argument is known and no defaults are needed.
    if (constructorSetterMask == 0x3c0.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return SatelliteInfoJson(
          satelliteName = satelliteName ?: throw Util.missingProperty("satelliteName",
              "satellite_name", reader),
          frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
          polarization = polarization ?: throw Util.missingProperty("polarization", "polarization",
              reader),
          symbolRate = symbolRate ?: throw Util.missingProperty("symbolRate", "symbol_rate", reader),
          fec = fec ?: throw Util.missingProperty("fec", "fec", reader),
          channelName = channelName ?: throw Util.missingProperty("channelName", "channel_name",
              reader),
          altFrequency = altFrequency,
          altPolarization = altPolarization,
          altSymbolRate = altSymbolRate,
          note = note,
          updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SatelliteInfoJson> = this.constructorRef ?:
          SatelliteInfoJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Arguments follow the declared order, then the mask and a null marker. Set bits in the mask
      // tell the constructor which parameters to replace with their defaults, so in the earlier
      // example altPolarization, altSymbolRate and note become null.
      return localConstructor.newInstance(
          satelliteName ?: throw Util.missingProperty("satelliteName", "satellite_name", reader),
          frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
          polarization ?: throw Util.missingProperty("polarization", "polarization", reader),
          symbolRate ?: throw Util.missingProperty("symbolRate", "symbol_rate", reader),
          fec ?: throw Util.missingProperty("fec", "fec", reader),
          channelName ?: throw Util.missingProperty("channelName", "channel_name", reader),
          altFrequency,
          altPolarization,
          altSymbolRate,
          note,
          updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
          constructorSetterMask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Nulls are rejected only at the top level. Wrapping with nullSafe() lets a null
   * SatelliteInfoJson serialize as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SatelliteInfoJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same fixed order as the options table, whatever order the input had.
    writer.beginObject()
    writer.name("satellite_name")
    stringAdapter.toJson(writer, value_.satelliteName)
    writer.name("frequency")
    stringAdapter.toJson(writer, value_.frequency)
    writer.name("polarization")
    stringAdapter.toJson(writer, value_.polarization)
    writer.name("symbol_rate")
    stringAdapter.toJson(writer, value_.symbolRate)
    writer.name("fec")
    stringAdapter.toJson(writer, value_.fec)
    writer.name("channel_name")
    stringAdapter.toJson(writer, value_.channelName)
    writer.name("alt_frequency")
    // For a null optional value, the nullable adapter emits a null, which JsonWriter drops along
    // with its name unless serializeNulls is enabled.
    nullableStringAdapter.toJson(writer, value_.altFrequency)
    writer.name("alt_polarization")
    nullableStringAdapter.toJson(writer, value_.altPolarization)
    writer.name("alt_symbol_rate")
    nullableStringAdapter.toJson(writer, value_.altSymbolRate)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.name("updated_at")
    // updatedAt is a non-null Long, so this key always carries a number.
    longAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
