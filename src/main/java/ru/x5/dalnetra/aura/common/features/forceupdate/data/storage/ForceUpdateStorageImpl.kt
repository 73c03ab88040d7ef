/*
 * Keeps the last soft-update display string in suspend settings under one fixed key.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.data.storage

import com.russhwolf.settings.coroutines.SuspendSettings

class ForceUpdateStorageImpl(
    private val settings: SuspendSettings
) : ForceUpdateStorage {
    /**
     * Returns null until the first write.
     */
    override suspend fun getLastSoftUpdateDisplayInstant(): String? {
        return settings.getStringOrNull(KEY_LAST_DISPLAY_INSTANT)
    }

    /**
     * Each write overwrites the earlier value under the same key.
     */
    override suspend fun setLastSoftUpdateDisplayInstant(value: String) {
        settings.putString(KEY_LAST_DISPLAY_INSTANT, value)
    }
}
