package com.torrara.cheshmoghab.data.preferences

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.torrara.cheshmoghab.data.crypto.BroadcastSatelliteInfo
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

private val Context.satelliteInfoDataStore by preferencesDataStore(name = "satellite_info")

/**
 * پروفایل ماهواره (آخرین نسخه به همراهِ `updatedAt`) را ذخیره می‌کند تا پایدار بماند.
 * تصمیمِ «جدیدتر بودن» درون همان `edit` گرفته می‌شود تا دو فراخوانیِ همروندِ
 * [applyIfNewer] نسخهٔ جدیدتر را با نسخهٔ قدیمی‌تر بازنویسی نکنند.
 */
@Singleton
class SatelliteInfoRepository(private val context: Context) {

    private val adapter = Moshi.Builder().build().adapter(StoredSatelliteInfo::class.java)

    // A read IOException falls back to empty preferences and so emits null. Any other error still
    // propagates to the collector.
    val satelliteInfoFlow: Flow<BroadcastSatelliteInfo?> = context.satelliteInfoDataStore.data
        .catch { e ->
            if (e is IOException) emit(emptyPreferences()) else throw e
        }
        .map { prefs ->
            prefs[satelliteInfoBlobKey]?.let {
                try {
                    adapter.fromJson(it)?.let { s ->
                        BroadcastSatelliteInfo(
                            s.satelliteName, s.frequency, s.polarization, s.symbolRate, s.fec,
                            s.channelName, s.altFrequency, s.altPolarization, s.altSymbolRate,
                            s.note, s.updatedAt
                        )
                    }
                } catch (e: Exception) {
                    // A malformed stored blob yields null instead of ending the flow.
                    null
                }
            }
        }

    /**
     * فقط اگر `info.updatedAt` جدیدتر از مقدارِ ذخیره‌شده باشد، کل پروفایل را یک‌جا جایگزین
     * می‌کند. اگر و فقط اگر واقعاً چیزی عوض شده باشد true برمی‌گرداند؛ در خطای IO مقدار false.
     */
    suspend fun applyIfNewer(info: BroadcastSatelliteInfo): Boolean {
        var applied = false
        try {
            context.satelliteInfoDataStore.edit { prefs ->
                val prevUpdatedAt = prefs[updatedAtKey] ?: Long.MIN_VALUE
                if (info.updatedAt > prevUpdatedAt) {
                    prefs[satelliteInfoBlobKey] = adapter.toJson(
                        StoredSatelliteInfo(
                            info.satelliteName, info.frequency, info.polarization, info.symbolRate,
                            info.fec, info.channelName, info.altFrequency, info.altPolarization,
                            info.altSymbolRate, info.note, info.updatedAt
                        )
                    )
                    // The timestamp gets its own key so the comparison never has to parse the JSON
                    // blob.
                    prefs[updatedAtKey] = info.updatedAt
                    applied = true
                }
            }
        } catch (e: IOException) {
            // This also covers a failed write after the transform set applied, so true is only
            // returned once the edit commits.
            return false
        }
        return applied
    }

    private companion object {
        val satelliteInfoBlobKey = stringPreferencesKey("satellite_info_blob")
        val updatedAtKey = longPreferencesKey("satellite_info_updated_at")
    }
}
