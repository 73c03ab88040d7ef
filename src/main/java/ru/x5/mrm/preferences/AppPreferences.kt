/*
 * Typed key-value preferences. Each supported type has a getter that returns a Flow of a nullable
 * value and a suspending setter that takes a nullable value. Callers observe values over time
 * rather than reading them once. clearAll empties the whole store.
 */
package ru.x5.mrm.preferences

import kotlinx.coroutines.flow.Flow

interface AppPreferences {

    fun getBoolean(key: String): Flow<Boolean?>
    suspend fun putBoolean(key: String, value: Boolean?)

    fun getInt(key: String): Flow<Int?>
    suspend fun putInt(key: String, value: Int?)

    fun getLong(key: String): Flow<Long?>
    suspend fun putLong(key: String, value: Long?)

    fun getFloat(key: String): Flow<Float?>
    suspend fun putFloat(key: String, value: Float?)

    fun getDouble(key: String): Flow<Double?>
    suspend fun putDouble(key: String, value: Double?)

    fun getString(key: String): Flow<String?>
    suspend fun putString(key: String, value: String?)

    fun getStringSet(key: String): Flow<Set<String>?>
    suspend fun putStringSet(key: String, value: Set<String>?)

    suspend fun clearAll()
}
