/*
 * Converts between the JSON content object and ContentJson with Moshi, delegating each property to
 * a list or object adapter built once from the supplied Moshi instance. fromJson reads keys in any
 * order into nullable locals and requires articles and alerts. It also records in a bit mask which
 * of the eleven optional properties appeared. When every optional property appeared it calls the
 * primary constructor. Otherwise it looks up the Kotlin default-arguments constructor once by
 * reflection, caches it, and passes the mask so absent properties take their declared defaults.
 * toJson writes all thirteen keys in a fixed order.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ContentJson>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson's when branches
     * rely on it: articles is 0 and ads is 12. Reordering or inserting a name would shift values
     * into the wrong properties and the wrong mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articles", "alerts", "channel_updates", "configs",
            "removed_ads", "removed_articles", "removed_configs", "removed_telegram_channels",
            "removed_tweet_authors", "satellite_info", "tweets", "telegram", "ads")

    /**
     * Articles and alerts use non-null list adapter types, so a JSON null for either makes
     * fromJson throw unexpectedNull rather than store it.
     */
    private val listOfArticleJsonAdapter: JsonAdapter<List<ArticleJson>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ArticleJson::class.java), emptySet(), "articles")

    private val listOfAlertJsonAdapter: JsonAdapter<List<AlertJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, AlertJson::class.java),
            emptySet(), "alerts")

    private val nullableListOfChannelUpdateJsonAdapter: JsonAdapter<List<ChannelUpdateJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ChannelUpdateJson::class.java), emptySet(), "channelUpdates")

    private val nullableListOfConfigJsonAdapter: JsonAdapter<List<ConfigJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ConfigJson::class.java),
            emptySet(), "configs")

    /**
     * One instance serves all five removed_* string lists, since they share the same List<String>?
     * type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "removedAds")

    private val nullableSatelliteInfoJsonAdapter: JsonAdapter<SatelliteInfoJson?> = moshi.adapter(SatelliteInfoJson::class.java, emptySet(),
            "satelliteInfo")

    private val nullableListOfTweetJsonAdapter: JsonAdapter<List<TweetJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TweetJson::class.java),
            emptySet(), "tweets")

    private val nullableListOfTelegramJsonAdapter: JsonAdapter<List<TelegramJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TelegramJson::class.java), emptySet(), "telegram")

    private val nullableListOfAdJsonAdapter: JsonAdapter<List<AdJson>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AdJson::class.java),
            emptySet(), "ads")

    /**
     * Filled lazily on the first fromJson call that needs the defaults constructor. Volatile makes
     * a stored reference visible to other threads, and a race only means the same lookup runs more
     * than once.
     */
    @Volatile
    private var constructorRef: Constructor<ContentJson>? = null

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(ContentJson): 20 + 1 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("ContentJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ContentJson {
        // A local left null after the loop means the key was absent or, for optional properties,
        // held an explicit JSON null; only the mask tells those two apart.
        var articles: List<ArticleJson>? = null
        var alerts: List<AlertJson>? = null
        var channelUpdates: List<ChannelUpdateJson>? = null
        var configs: List<ConfigJson>? = null
        var removedAds: List<String>? = null
        var removedArticles: List<String>? = null
        var removedConfigs: List<String>? = null
        var removedTelegramChannels: List<String>? = null
        var removedTweetAuthors: List<String>? = null
        var satelliteInfo: SatelliteInfoJson? = null
        var tweets: List<TweetJson>? = null
        var telegram: List<TelegramJson>? = null
        var ads: List<AdJson>? = null
        // Each optional property found in the JSON clears its bit, so its default value is not used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // name not in the list.
            when (reader.selectName(options)) {
                // Required keys clear no mask bit; their absence is detected later, when the null
                // local reaches missingProperty.
                0 -> articles = listOfArticleJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articles", "articles", reader)
                1 -> alerts = listOfAlertJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("alerts", "alerts", reader)
                2 -> {
                    channelUpdates = nullableListOfChannelUpdateJsonAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept and overrides the property's default instead of falling back to it. A
                    // repeated key overwrites the earlier value, and clearing the bit again
                    // changes nothing.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    configs = nullableListOfConfigJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    removedAds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    removedArticles = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    removedConfigs = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    removedTelegramChannels = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    removedTweetAuthors = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    satelliteInfo = nullableSatelliteInfoJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    tweets = nullableListOfTweetJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    telegram = nullableListOfTelegramJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    ads = nullableListOfAdJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was present, so the primary constructor can be called directly
        if (mask0 == -8189) {
            // Starting from -1 and clearing bits 2 through 12 removes 4 + 8 + … + 4096 = 8188,
            // leaving -8189. If, say, only ads was missing, bit 12 stays set and mask0 is -4093,
            // which goes to the constructor path below.
            return ContentJson(
                    articles = articles ?: throw Util.missingProperty("articles", "articles", reader),
                    alerts = alerts ?: throw Util.missingProperty("alerts", "alerts", reader),
                    channelUpdates = channelUpdates,
                    configs = configs,
                    removedAds = removedAds,
                    removedArticles = removedArticles,
                    removedConfigs = removedConfigs,
                    removedTelegramChannels = removedTelegramChannels,
                    removedTweetAuthors = removedTweetAuthors,
                    satelliteInfo = satelliteInfo,
                    tweets = tweets,
                    telegram = telegram,
                    ads = ads
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing optional properties
        val localConstructor: Constructor<ContentJson> = this.constructorRef
                ?: ContentJson::class.java.getDeclaredConstructor(
                        List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
                        List::class.java, List::class.java, List::class.java, List::class.java,
                        SatelliteInfoJson::class.java, List::class.java, List::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then mask0, whose still-set bits mark the
        // properties the Kotlin defaults constructor must fill, then null for the marker
        // parameter; a missing articles or alerts throws before the call.
        return localConstructor.newInstance(
                articles ?: throw Util.missingProperty("articles", "articles", reader),
                alerts ?: throw Util.missingProperty("alerts", "alerts", reader),
                channelUpdates,
                configs,
                removedAds,
                removedArticles,
                removedConfigs,
                removedTelegramChannels,
                removedTweetAuthors,
                satelliteInfo,
                tweets,
                telegram,
                ads,
                mask0,
                null
        )
    }

    /**
     * Writes every key, including optional ones holding null, in the same order as options; each
     * null is handed to its nullable adapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: ContentJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articles")
        listOfArticleJsonAdapter.toJson(writer, value_.articles)
        writer.name("alerts")
        listOfAlertJsonAdapter.toJson(writer, value_.alerts)
        writer.name("channel_updates")
        nullableListOfChannelUpdateJsonAdapter.toJson(writer, value_.channelUpdates)
        writer.name("configs")
        nullableListOfConfigJsonAdapter.toJson(writer, value_.configs)
        writer.name("removed_ads")
        nullableListOfStringAdapter.toJson(writer, value_.removedAds)
        writer.name("removed_articles")
        nullableListOfStringAdapter.toJson(writer, value_.removedArticles)
        writer.name("removed_configs")
        nullableListOfStringAdapter.toJson(writer, value_.removedConfigs)
        writer.name("removed_telegram_channels")
        nullableListOfStringAdapter.toJson(writer, value_.removedTelegramChannels)
        writer.name("removed_tweet_authors")
        nullableListOfStringAdapter.toJson(writer, value_.removedTweetAuthors)
        writer.name("satellite_info")
        nullableSatelliteInfoJsonAdapter.toJson(writer, value_.satelliteInfo)
        writer.name("tweets")
        nullableListOfTweetJsonAdapter.toJson(writer, value_.tweets)
        writer.name("telegram")
        nullableListOfTelegramJsonAdapter.toJson(writer, value_.telegram)
        writer.name("ads")
        nullableListOfAdJsonAdapter.toJson(writer, value_.ads)
        writer.endObject()
    }
}
