/*
 * Keeps one StoreInfo in memory and mirrors it into preferences as JSON under a fixed key. get()
 * returns the memory copy when present, otherwise decodes the stored string and caches the result.
 * Writes, clears and cache misses block the caller while preference work runs on the IO
 * dispatcher.
 */
package ru.x5.una.providers.storeInfo.provider

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.x5.mrm.preferences.AppPreferences
import ru.x5.una.providers.storeInfo.model.StoreInfo

private const val STORE_INFO = "store_info"

class StoreInfoProviderImpl(private val preferences: AppPreferences) : StoreInfoProvider, CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * Null means not loaded, so each get() while it is null re-reads preferences.
     */
    private var storeInfo: StoreInfo? = null

    override fun set(storeInfo: StoreInfo) {
        this.storeInfo = storeInfo
        // The field is updated before the write, so a get() right after set() returns it without
        // touching preferences.
        runBlocking(coroutineContext) {
            preferences.putString(STORE_INFO, Json.encodeToString(StoreInfo.serializer(), storeInfo))
        }
    }

    override fun get(): StoreInfo? {
        val current = storeInfo
        current?.let { return current }
        return runBlocking(coroutineContext) {
            // Only the first emission is read; an empty flow or a null string gives null.
            preferences.getString(STORE_INFO).firstOrNull()?.let {
                // The nullable serializer lets a stored JSON null decode to null instead of
                // failing.
                Json.decodeFromString(StoreInfo.serializer().nullable, it)
            }
        }.also { storeInfo = it }
    }

    override fun clear() {
        // Drop the cached value too, so get() does not return cleared data
        storeInfo = null
        runBlocking(coroutineContext) {
            preferences.clearAll()
        }
    }
}
