package ru.x5.mrm.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty

// A corrupted preferences file is replaced with empty preferences
internal fun preferencesDataStoreDelegate(prefsName: String): ReadOnlyProperty<Context, DataStore<Preferences>> =
    preferencesDataStore(
        name = prefsName,
        corruptionHandler = ReplaceFileCorruptionHandler { PreferencesFactory.createEmpty() }
    )
