/*
 * Converts string lists and string-to-string maps to JSON text and back for Room, using one Moshi
 * instance and two adapters built once in the companion object. Null passes through as null in
 * both directions, and a read also returns null when the stored text is not valid JSON of the
 * expected shape.
 */
package com.torrara.cheshmoghab.data.database

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Room type converters استفاده می‌شوند برای تبدیل فیلدهای پیچیده‌ای
 * مثل لیست و مپ به یک فرمت ذخیره‌سازی
 * قابل‌پایدار SQLite. از Moshi برای serialization/deserialization
 * استفاده می‌شود.
 */
class Converters {

    companion object {
        private val moshi = Moshi.Builder().build()
        /**
         * The parameterized type keeps String as the element type at runtime, so Moshi checks each
         * element when reading.
         */
        private val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, String::class.java)
            )
        private val stringMapAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            )
    }

    @TypeConverter
    fun fromStringList(list: List<String>?): String? {
        return list?.let { stringListAdapter.toJson(it) }
    }

    @TypeConverter
    fun fromStringMap(map: Map<String, String>?): String? {
        return map?.let { stringMapAdapter.toJson(it) }
    }

    @TypeConverter
    fun toStringList(string: String?): List<String>? {
        // Malformed JSON, or a value of the wrong type such as a number where a string is
        // expected, is caught here, so the read yields null instead of throwing.
        return string?.let {
            try {
                stringListAdapter.fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
    }

    @TypeConverter
    fun toStringMap(string: String?): Map<String, String>? {
        // Parse failures yield null here too.
        return string?.let {
            try {
                stringMapAdapter.fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
    }
}
