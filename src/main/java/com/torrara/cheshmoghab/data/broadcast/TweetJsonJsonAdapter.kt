/*
 * Converts TweetJson to and from a JSON object keyed by fixed snake_case names. fromJson reads
 * each recognised key into a local variable through per-type delegate adapters taken from the
 * shared Moshi instance. It records in a bitmask which keys with defaults appeared, then builds
 * the result either with the plain constructor or with a cached reflective constructor that fills
 * in the defaults. toJson writes every key in declaration order and passes nullable values to the
 * writer unchanged. The cached constructor is the only state kept between calls.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION", "NAMED_ARGUMENTS_NOT_ALLOWED",
    "RedundantVisibilityModifier", "UNUSED_PARAMETER")
internal class TweetJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TweetJson>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 12 in fromJson
     * depend on this exact order. It returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "author_username", "author_name", "text", "thread_id", "is_retweet",
        "posted_at", "category", "category_fa", "category_tags", "category_fa_tags",
        "is_translated", "original_language"
    )

    /**
     * This one delegate serves all four required text fields: id, author_username, author_name and
     * text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * This delegate serves all four optional text fields. A JSON null read through it is kept as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "threadId")

    /**
     * This delegate is shared by is_retweet and is_translated. fromJson rejects a null from it for
     * both keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isRetweet")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "postedAt")

    /**
     * The parameterized List<String> type lets Moshi resolve an element adapter for String. Both
     * tag lists use it.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "categoryTags")

    @Volatile
    private var constructorRef: Constructor<TweetJson>? = null

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("TweetJson").append(')')
        }

    override fun fromJson(reader: JsonReader): TweetJson {
        var id: String? = null
        var authorUsername: String? = null
        var authorName: String? = null
        var text: String? = null
        var threadId: String? = null
        var isRetweet: Boolean? = null
        var postedAt: Long? = null
        var category: String? = null
        var categoryFa: String? = null
        var categoryTags: List<String>? = null
        var categoryFaTags: List<String>? = null
        // This starts as false rather than null, so the isTranslated!! below cannot fail when the
        // key is absent.
        var isTranslated: Boolean? = false
        var originalLanguage: String? = null
        // All 32 bits start set. Each defaulted key that appears clears the bit at its constructor
        // parameter index. For example, thread_id is parameter 4, so 0xffffffef clears bit 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required key that is present with a null value throws here. A required key
                    // that is absent is caught only after the loop, by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                }
                1 -> {
                    authorUsername = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authorUsername", "author_username", reader)
                }
                2 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authorName", "author_name", reader)
                }
                3 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                }
                4 -> {
                    // An explicit null still clears the bit. It is then passed as null, the same
                    // value the default would give.
                    threadId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isRetweet = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isRetweet", "is_retweet", reader)
                }
                6 -> {
                    postedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postedAt",
                        "posted_at", reader)
                }
                7 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    categoryFa = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    categoryTags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    categoryFaTags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // is_translated may be left out, but an explicit null is rejected rather than
                    // replaced by false.
                    isTranslated = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isTranslated", "is_translated", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    originalLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe06f is -1 with bits 4 and 7 through 12 cleared, which happens only when all seven
        // defaulted keys appeared. If the input lacks only category, bit 7 stays set, the mask
        // differs, and the reflective branch runs.
        if (mask0 == 0xffffe06f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TweetJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                authorUsername = authorUsername ?: throw
                    Util.missingProperty("authorUsername", "author_username", reader),
                authorName = authorName ?: throw Util.missingProperty("authorName", "author_name",
                    reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                threadId = threadId,
                isRetweet = isRetweet ?: throw Util.missingProperty("isRetweet", "is_retweet",
                    reader),
                postedAt = postedAt ?: throw Util.missingProperty("postedAt", "posted_at", reader),
                category = category,
                categoryFa = categoryFa,
                categoryTags = categoryTags,
                categoryFaTags = categoryFaTags,
                isTranslated = isTranslated!!,
                originalLanguage = originalLanguage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list must match TweetJson's thirteen properties in order, followed
                // by the int mask and the marker. Otherwise getDeclaredConstructor throws
                // NoSuchMethodException.
                localConstructor = TweetJson::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, List::class.java, List::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The set bits in mask0 tell the constructor which parameters to replace with their
            // defaults, so the placeholder null or false passed for absent keys is ignored. The
            // required fields are still checked for absence first.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                authorUsername ?: throw Util.missingProperty("authorUsername", "author_username",
                    reader),
                authorName ?: throw Util.missingProperty("authorName", "author_name", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                threadId,
                isRetweet ?: throw Util.missingProperty("isRetweet", "is_retweet", reader),
                postedAt ?: throw Util.missingProperty("postedAt", "posted_at", reader),
                category,
                categoryFa,
                categoryTags,
                categoryFaTags,
                isTranslated!!,
                originalLanguage,
                mask0,
                null
            )
        }
    }

    /**
     * The key names written here match the options list, so fromJson can read this output back.
     */
    override fun toJson(writer: JsonWriter, value_: TweetJson?) {
        if (value_ == null) {
            // A null input is rejected outright rather than written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("author_username")
        stringAdapter.toJson(writer, value_.authorUsername)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("thread_id")
        nullableStringAdapter.toJson(writer, value_.threadId)
        writer.name("is_retweet")
        booleanAdapter.toJson(writer, value_.isRetweet)
        writer.name("posted_at")
        longAdapter.toJson(writer, value_.postedAt)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("category_fa")
        nullableStringAdapter.toJson(writer, value_.categoryFa)
        writer.name("category_tags")
        nullableListOfStringAdapter.toJson(writer, value_.categoryTags)
        writer.name("category_fa_tags")
        nullableListOfStringAdapter.toJson(writer, value_.categoryFaTags)
        writer.name("is_translated")
        // isTranslated is non-null, so this key always gets a boolean value, even when it holds
        // the default false.
        booleanAdapter.toJson(writer, value_.isTranslated)
        writer.name("original_language")
        nullableStringAdapter.toJson(writer, value_.originalLanguage)
        writer.endObject()
    }
}
