/*
 * Backs the typed preferences with a Jetpack DataStore of Preferences, named by prefsName. Every
 * getter builds a typed key from the string name and maps the store's data flow to that key's
 * value, so collectors get the current value and then every later change. Every setter runs one
 * atomic edit that either writes the value or removes the key.
 */
package ru.x5.mrm.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// A corrupted preferences file is replaced with empty preferences
internal fun preferencesDataStoreDelegate(prefsName: String): ReadOnlyProperty<Context, DataStore<Preferences>> =
    preferencesDataStore(
        name = prefsName,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
    )

class PreferencesDataStoreImpl(
    private val context: Context,
    prefsName: String
) : AppPreferences {

    // Each instance owns its own delegate and so its own store for prefsName. DataStore allows
    // only one active store per file in a process, so two instances with the same name must not be
    // used at once. The store is created on first access.
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStoreDelegate(prefsName)

    // Yields null when the key is absent. The map does not drop repeats, so a change to any other
    // key re-emits this key's unchanged value to collectors.
    private fun <T> getFlow(prefKey: Preferences.Key<T>): Flow<T?> {
        return context.dataStore.data.map { preferences ->
            preferences[prefKey]
        }
    }

    // A null value removes the key instead of storing it
    private suspend fun <T> putValue(prefKey: Preferences.Key<T>, value: T?) {
        // The edit suspends until the change has been persisted. A write failure is thrown to the
        // caller of the setter.
        context.dataStore.edit {
            if (value != null) {
                it[prefKey] = value
            } else {
                it.remove(prefKey)
            }
        }
    }

    override suspend fun clearAll() {
        // All keys in this file are removed in a single edit, so every getter's flow then emits
        // null.
        context.dataStore.edit {
            it.clear()
        }
    }

    // Each getter and setter pair builds a key of its own type from the same string. For example,
    // putInt("count", 3) followed by getInt("count") emits 3, and putInt("count", null) makes it
    // emit null.
    override fun getInt(key: String): Flow<Int?> = getFlow(intPreferencesKey(key))
    override suspend fun putInt(key: String, value: Int?) =
        putValue(intPreferencesKey(key), value)

    override fun getLong(key: String): Flow<Long?> = getFlow(longPreferencesKey(key))
    override suspend fun putLong(key: String, value: Long?) =
        putValue(longPreferencesKey(key), value)

    override fun getDouble(key: String): Flow<Double?> = getFlow(doublePreferencesKey(key))
    override suspend fun putDouble(key: String, value: Double?) =
        putValue(doublePreferencesKey(key), value)

    override fun getFloat(key: String): Flow<Float?> = getFlow(floatPreferencesKey(key))
    override suspend fun putFloat(key: String, value: Float?) =
        putValue(floatPreferencesKey(key), value)

    override fun getString(key: String): Flow<String?> = getFlow(stringPreferencesKey(key))
    override suspend fun putString(key: String, value: String?) =
        putValue(stringPreferencesKey(key), value)

    override fun getStringSet(key: String): Flow<Set<String>?> =
        getFlow(stringSetPreferencesKey(key))

    // The set is stored as one value, so putting a set replaces the previous set rather than
    // merging with it.
    override suspend fun putStringSet(key: String, value: Set<String>?) =
        putValue(stringSetPreferencesKey(key), value)

    override fun getBoolean(key: String): Flow<Boolean?> = getFlow(booleanPreferencesKey(key))
    override suspend fun putBoolean(key: String, value: Boolean?) =
        putValue(booleanPreferencesKey(key), value)
}
