/*
 * Keeps one StoreInfo as a JSON string under a single settings key and exposes it as a one-shot
 * read and as a shared StateFlow. Writes and clear go through one mutex. Reads are not locked.
 * Stored text that fails to decode reads as null.
 */
package ru.x5.dalnetra.aura.common.storage.storeInfo

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import com.russhwolf.settings.coroutines.FlowSettings
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

interface StoreInfoStorage {
    suspend fun get(): StoreInfo?
    val flow: Flow<StoreInfo?>
    suspend fun clear()
    suspend fun save(storeInfo: StoreInfo?)
}

private const val STORE_INFO = "STORE_INFO"

class StoreInfoStorageImpl internal constructor(
    private val settings: FlowSettings,
) : StoreInfoStorage, CoroutineScope {

    /**
     * The scope that the shared flow runs in; exceptions that reach this handler are thrown again.
     */
    override val coroutineContext = SupervisorJob() + CoroutineExceptionHandler { _, exception -> throw exception }

    private val mutex = Mutex()

    /**
     * Collection starts with the first subscriber. Until the first stored value is decoded the
     * flow reports null, and after that it follows every change to the key.
     */
    override val flow: StateFlow<StoreInfo?> =
        settings.getStringOrNullFlow(STORE_INFO)
            .map { userInfoStorageString -> userInfoStorageString?.let { it.jsonDecodeFromString() } }
            .stateIn(this, SharingStarted.Lazily, null)

    override suspend fun save(storeInfo: StoreInfo?) {
        mutex.withLock {
            // Saving null stores the JSON text "null", which get and flow decode back to null.
            settings.putString(STORE_INFO, Json.encodeToString(storeInfo))
        }
    }

    override suspend fun get(): StoreInfo? = settings.getStringOrNull(STORE_INFO)?.let { it.jsonDecodeFromString() }

    override suspend fun clear() {
        mutex.withLock {
            // Removes every key in these settings, not just STORE_INFO.
            settings.clear()
        }
    }

    // Unparseable stored data is treated as absent
    private fun String.jsonDecodeFromString(): StoreInfo? =
        runCatching { Json.decodeFromString<StoreInfo?>(this) }.getOrNull()
}
