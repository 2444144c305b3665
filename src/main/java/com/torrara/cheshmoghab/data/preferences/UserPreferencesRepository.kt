package com.torrara.cheshmoghab.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// متغیر Property delegate برای DataStore
val Context.dataStore: DataStore<Preferences> by preferencesDataStore("app_settings")
