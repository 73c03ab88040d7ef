/*
 * Keeps a list of store group records as JSON under one settings key, with an in-memory copy in
 * front of it. Every public call runs under one mutex, so the cached copy and the stored string
 * change together. Reads use the cached copy when present; otherwise they decode the stored string
 * and cache it. Write and read failures are logged and swallowed.
 */
package ru.x5.dalnetra.aura.common.storage.storeGroupInfo

import co.touchlab.kermit.Logger
import com.russhwolf.settings.coroutines.SuspendSettings
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.model.StoreGroupInfo

internal class StoreGroupInfoStorageImpl(private val settings: SuspendSettings) : StoreGroupInfoStorage {

    private var inMemoryData: List<StoreGroupInfo>? = null
    private val mutex = Mutex()

    /**
     * A failed write leaves the cache null, so the next get rereads whatever the settings still
     * hold.
     */
    override suspend fun save(data: List<StoreGroupInfo>) = mutex.withLock {
        inMemoryData = saveToSettings(data)
    }

    override suspend fun get(): List<StoreGroupInfo> = mutex.withLock {
        inMemoryData ?: loadFromSettings() ?: emptyList()
    }

    override suspend fun clear() = mutex.withLock {
        // Clears every key in the injected settings, not only the one this class writes.
        settings.clear()
        inMemoryData = null
    }

    private suspend fun saveToSettings(data: List<StoreGroupInfo>): List<StoreGroupInfo>? {
        return runCatching {
            settings.putString(
                STORE_GROUP_INFO,
                Json.encodeToString(ListSerializer(StoreGroupInfo.serializer()), data)
            )
            data
        }.onFailure {
            Logger.e("StoreGroupInfoStorage exception in saveToSettings", it)
        }.getOrNull()
    }

    private suspend fun loadFromSettings(): List<StoreGroupInfo>? {
        inMemoryData?.let { return it }
        return runCatching {
            val data = settings.getStringOrNull(STORE_GROUP_INFO)
                ?.let { Json.decodeFromString(ListSerializer(StoreGroupInfo.serializer()), it) }
                ?.also { inMemoryData = it }
            data
        }.onFailure {
            Logger.e("StoreGroupInfoStorage exception in loadFromSettings", it)
        }.getOrNull()
    }

    companion object {
        const val STORE_GROUP_INFO = "STORE_GROUP_INFO"
    }
}
