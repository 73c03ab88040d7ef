/*
 * Persists the last soft-update display time as a raw string.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.data.storage

interface ForceUpdateStorage {
    suspend fun getLastSoftUpdateDisplayInstant(): String?
    suspend fun setLastSoftUpdateDisplayInstant(value: String)
}
