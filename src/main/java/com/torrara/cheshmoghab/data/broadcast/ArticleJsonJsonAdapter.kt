/*
 * Converts ArticleJson values to and from JSON objects with Moshi, using one delegate adapter per
 * field type. fromJson reads the keys in any order, skips unknown keys, and stores each value in a
 * local variable. It also tracks in a bit mask which of the three defaulted properties were
 * present. If all three appeared, it calls the ordinary constructor; otherwise it calls, by
 * reflection, a constructor that takes the mask and fills in defaults, and caches that
 * constructor. toJson writes all twelve keys in a fixed order.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ArticleJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleJson>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list would silently route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "summary",
        "body", "source", "author", "published_at", "category", "image_data", "priority",
        "is_translated", "original_language")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Shared by author, category, imageData and originalLanguage, the properties that may
     * legitimately be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "author")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
        "publishedAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "priority")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isTranslated")

    @Volatile
    private var constructorRef: Constructor<ArticleJson>? = null

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ArticleJson").append(')')
        }

    public override fun fromJson(reader: JsonReader): ArticleJson {
        var id: String? = null
        var title: String? = null
        var summary: String? = null
        var body: String? = null
        var source: String? = null
        var author: String? = null
        var publishedAt: Long? = null
        var category: String? = null
        var imageData: String? = null
        // These start at the property defaults so that the reflective constructor gets a
        // well-typed placeholder; when the key is absent, the mask bit tells the constructor to
        // use the declared default.
        var priority: Int? = 0
        var isTranslated: Boolean? = false
        var originalLanguage: String? = null
        // Starts with every bit set; a parameter's bit is cleared when its key is read, and a bit
        // still set means that constructor parameter takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are consumed and ignored, so extra fields in the
                    // input do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws here straight away, while a key
                    // that is missing is only detected after the whole object has been read.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary",
                            reader)
                }
                3 -> {
                    body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                }
                4 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
                            reader)
                }
                5 -> {
                    author = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    publishedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedAt",
                            "published_at", reader)
                }
                7 -> {
                    category = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    imageData = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority",
                            reader)

                    // priority is the tenth constructor parameter (index 9), so bit 9 (512) is
                    // cleared; isTranslated and originalLanguage likewise clear bits 10 and 11.
                    mask = mask and 512.inv()
                }
                10 -> {
                    isTranslated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTranslated",
                            "is_translated", reader)

                    mask = mask and 1024.inv()
                }
                11 -> {
                    originalLanguage = nullableStringAdapter.fromJson(reader)

                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF1FF is -1 with bits 9, 10 and 11 cleared, meaning all three defaulted keys were
        // read. For example, input with only priority gives 0xFFFFFDFF, which falls through to the
        // reflective path.
        if (mask == 0xFFFFF1FFL.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArticleJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                source = source ?: throw Util.missingProperty("source", "source", reader),
                author = author,
                publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at", reader),
                category = category,
                imageData = imageData,
                priority = priority!!,
                isTranslated = isTranslated!!,
                originalLanguage = originalLanguage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ArticleJson> = this.constructorRef ?:
                ArticleJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            // The mask is passed after the twelve values so that, for example, with bits 10 and 11
            // still set, isTranslated becomes false and originalLanguage null regardless of the
            // placeholders passed.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                summary ?: throw Util.missingProperty("summary", "summary", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                source ?: throw Util.missingProperty("source", "source", reader),
                author,
                publishedAt ?: throw Util.missingProperty("publishedAt", "published_at", reader),
                category,
                imageData,
                priority,
                isTranslated,
                originalLanguage,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value_ throws instead of writing JSON null; callers that need null support must wrap
     * the adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: ArticleJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under their JSON names, such as published_at, so the output uses the
        // same names that fromJson accepts.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)
        writer.name("published_at")
        longAdapter.toJson(writer, value_.publishedAt)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("image_data")
        nullableStringAdapter.toJson(writer, value_.imageData)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("is_translated")
        booleanAdapter.toJson(writer, value_.isTranslated)
        writer.name("original_language")
        nullableStringAdapter.toJson(writer, value_.originalLanguage)
        writer.endObject()
    }
}
