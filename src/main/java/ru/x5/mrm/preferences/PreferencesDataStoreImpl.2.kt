/*
 * Wraps a Jetpack DataStore of Preferences behind the AppPreferences interface, turning plain
 * string names into typed keys. Each getter returns a Flow that maps every snapshot of the store
 * to that key's value. Each setter is a suspend call that edits the store in one transaction,
 * where null deletes the key. All members reach the same store through the context and the name
 * given at construction.
 */
package ru.x5.mrm.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PreferencesDataStoreImpl(
    private val context: Context,
    prefsName: String
) : AppPreferences {

    /**
     * The store is reached through a Context extension property whose delegate is built from
     * prefsName, so this instance reads and writes only the store with that name.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStoreDelegate(prefsName)

    private fun <T> getFlow(prefKey: Preferences.Key<T>): Flow<T?> {
        // Each emitted snapshot is mapped to the value under prefKey, or null when the key is
        // absent, so a key never written and a removed key look the same to callers.
        return context.dataStore.data.map { preferences ->
            preferences[prefKey]
        }
    }

    // A null value removes the key instead of storing it
    private suspend fun <T> putValue(prefKey: Preferences.Key<T>, value: T?) {
        // The edit block runs as one transaction, and the call suspends until the change is
        // applied.
        context.dataStore.edit {
            if (value != null) {
                it[prefKey] = value
            } else {
                it.remove(prefKey)
            }
        }
    }

    override suspend fun clearAll() {
        context.dataStore.edit {
            // Removes every key in this store, so each getter's flow then emits null.
            it.clear()
        }
    }

    /**
     * Every getter and setter pair builds its key from the same name string, so a key should be
     * read and written with the same type.
     */
    override fun getInt(key: String): Flow<Int?> = getFlow(PreferencesKeys.intKey(key))
    override suspend fun putInt(key: String, value: Int?) =
        putValue(PreferencesKeys.intKey(key), value)

    override fun getLong(key: String): Flow<Long?> = getFlow(PreferencesKeys.longKey(key))
    override suspend fun putLong(key: String, value: Long?) =
        putValue(PreferencesKeys.longKey(key), value)

    override fun getDouble(key: String): Flow<Double?> = getFlow(PreferencesKeys.doubleKey(key))
    override suspend fun putDouble(key: String, value: Double?) =
        putValue(PreferencesKeys.doubleKey(key), value)

    override fun getFloat(key: String): Flow<Float?> = getFlow(PreferencesKeys.floatKey(key))
    override suspend fun putFloat(key: String, value: Float?) =
        putValue(PreferencesKeys.floatKey(key), value)

    override fun getString(key: String): Flow<String?> = getFlow(PreferencesKeys.stringKey(key))
    override suspend fun putString(key: String, value: String?) =
        putValue(PreferencesKeys.stringKey(key), value)

    override fun getStringSet(key: String): Flow<Set<String>?> =
        getFlow(PreferencesKeys.stringSetKey(key))

    override suspend fun putStringSet(key: String, value: Set<String>?) =
        putValue(PreferencesKeys.stringSetKey(key), value)

    override fun getBoolean(key: String): Flow<Boolean?> = getFlow(PreferencesKeys.booleanKey(key))
    override suspend fun putBoolean(key: String, value: Boolean?) =
        putValue(PreferencesKeys.booleanKey(key), value)
}
