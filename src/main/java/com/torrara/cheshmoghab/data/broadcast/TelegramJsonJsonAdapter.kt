/*
 * Converts TelegramJson to and from JSON with Moshi. fromJson reads keys in any order into locals,
 * skips unknown ones and rejects null or missing required values, while a bit mask records which
 * optional keys appeared. If all optional keys were seen it calls the primary constructor.
 * Otherwise it calls the synthetic defaults constructor through reflection, so Kotlin fills absent
 * ones with their declared defaults. toJson writes the properties back in a fixed key order.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TelegramJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TelegramJson>() {

    /**
     * selectName returns a key's index in this list, so this order must match the when branches
     * and the constructor parameter order, which also fixes each key's mask bit.
     */
    private val options = JsonReader.Options.of(
        "id", "channel_username", "channel_name", "text", "forwarded_from",
        "posted_at", "category", "category_fa", "category_tags",
        "category_fa_tags", "is_translated", "original_language"
    )
    /**
     * Used for required strings: any null it returns is turned into an unexpectedNull error in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String>         = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Used for optional keys, where a null result is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "forwardedFrom")
    private val longAdapter: JsonAdapter<Long>             = moshi.adapter(Long::class.java, emptySet(), "postedAt")
    /**
     * One adapter serves both tag lists, and a null result leaves the property null.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "categoryTags"
    )
    private val booleanAdapter: JsonAdapter<Boolean>       = moshi.adapter(Boolean::class.java, emptySet(), "isTranslated")

    /**
     * Caches the synthetic defaults constructor after the first lookup. It is volatile so other
     * threads see the stored reference, and a race only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<TelegramJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TelegramJson)"

    override fun fromJson(reader: JsonReader): TelegramJson {
        var id: String? = null
        var channelUsername: String? = null
        var channelName: String? = null
        var text: String? = null
        var forwardedFrom: String? = null
        var postedAt: Long? = null
        var category: String? = null
        var categoryFa: String? = null
        var categoryTags: List<String>? = null
        var categoryFaTags: List<String>? = null
        var isTranslated = false
        var originalLanguage: String? = null
        // Starts with every bit set, and each optional key read clears the bit at its constructor
        // position, so a bit still set means use the default. Example: if only forwarded_from is
        // absent, bit 0x10 stays set and mask differs from 0xfd0.inv().
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1 and is skipped with its value. A key seen twice keeps
            // its later value.
            when (reader.selectName(options)) {
                // Required keys throw at once on an explicit null. A missing key is caught later
                // by missingProperty when building the object.
                0 -> id                  = stringAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> channelUsername      = stringAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("channelUsername", "channel_username", reader)
                2 -> channelName          = stringAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("channelName", "channel_name", reader)
                3 -> text                 = stringAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("text", "text", reader)
                4 -> { forwardedFrom      = nullableStringAdapter.fromJson(reader);  mask = mask and 0x10.inv() }
                5 -> postedAt             = longAdapter.fromJson(reader)    ?: throw Util.unexpectedNull("postedAt", "posted_at", reader)
                6 -> { category           = nullableStringAdapter.fromJson(reader);  mask = mask and 0x40.inv() }
                7 -> { categoryFa         = nullableStringAdapter.fromJson(reader);  mask = mask and 0x80.inv() }
                8 -> { categoryTags       = nullableListOfStringAdapter.fromJson(reader);  mask = mask and 0x100.inv() }
                9 -> { categoryFaTags     = nullableListOfStringAdapter.fromJson(reader);  mask = mask and 0x200.inv() }
                // is_translated may be absent and fall back to false, but an explicit null still
                // fails.
                10 -> { isTranslated      = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTranslated", "is_translated", reader); mask = mask and 0x400.inv() }
                11 -> { originalLanguage  = nullableStringAdapter.fromJson(reader);  mask = mask and 0x800.inv() }
                -1  -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Every defaultable property was present: call the primary constructor directly
        if (mask == 0xfd0.inv()) {
            // 0xfd0 is the sum of the seven optional bits 0x10, 0x40, 0x80, 0x100, 0x200, 0x400
            // and 0x800, so this path runs only when all of them were cleared.
            return TelegramJson(
                id               = id              ?: throw Util.missingProperty("id", "id", reader),
                channelUsername  = channelUsername ?: throw Util.missingProperty("channelUsername", "channel_username", reader),
                channelName      = channelName     ?: throw Util.missingProperty("channelName", "channel_name", reader),
                text             = text            ?: throw Util.missingProperty("text", "text", reader),
                forwardedFrom    = forwardedFrom,
                postedAt         = postedAt        ?: throw Util.missingProperty("postedAt", "posted_at", reader),
                category         = category,
                categoryFa       = categoryFa,
                categoryTags     = categoryTags,
                categoryFaTags   = categoryFaTags,
                isTranslated     = isTranslated,
                originalLanguage = originalLanguage,
            )
        }

        // The synthetic constructor takes the twelve properties, then the Int mask and a marker
        // argument. Kotlin uses the default for each parameter whose mask bit is set.
        val ctor = constructorRef ?: TelegramJson::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
            List::class.java, List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Required values are still checked here, and the trailing null fills the marker slot.
        return ctor.newInstance(
            id               ?: throw Util.missingProperty("id", "id", reader),
            channelUsername  ?: throw Util.missingProperty("channelUsername", "channel_username", reader),
            channelName      ?: throw Util.missingProperty("channelName", "channel_name", reader),
            text             ?: throw Util.missingProperty("text", "text", reader),
            forwardedFrom,
            postedAt         ?: throw Util.missingProperty("postedAt", "posted_at", reader),
            category, categoryFa, categoryTags, categoryFaTags, isTranslated, originalLanguage,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TelegramJson?) {
        // This adapter handles non-null values only, so callers needing null support must wrap it
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key name is written, optional ones included. Whether a null value appears depends
        // on the writer's serializeNulls setting.
        writer.name("id");                  stringAdapter.toJson(writer, value_.id)
        writer.name("channel_username");    stringAdapter.toJson(writer, value_.channelUsername)
        writer.name("channel_name");        stringAdapter.toJson(writer, value_.channelName)
        writer.name("text");                stringAdapter.toJson(writer, value_.text)
        writer.name("forwarded_from");      nullableStringAdapter.toJson(writer, value_.forwardedFrom)
        writer.name("posted_at");           longAdapter.toJson(writer, value_.postedAt)
        writer.name("category");            nullableStringAdapter.toJson(writer, value_.category)
        writer.name("category_fa");         nullableStringAdapter.toJson(writer, value_.categoryFa)
        writer.name("category_tags");       nullableListOfStringAdapter.toJson(writer, value_.categoryTags)
        writer.name("category_fa_tags");    nullableListOfStringAdapter.toJson(writer, value_.categoryFaTags)
        writer.name("is_translated");       booleanAdapter.toJson(writer, value_.isTranslated)
        writer.name("original_language");   nullableStringAdapter.toJson(writer, value_.originalLanguage)
        writer.endObject()
    }
}
