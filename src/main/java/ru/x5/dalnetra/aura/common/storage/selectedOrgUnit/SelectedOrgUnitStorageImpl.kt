/*
 * Caches the selected org unit in memory, saves it as JSON in settings and publishes changes
 * through a state flow, all under one mutex. Reads fall back to decoding the stored JSON.
 */
package ru.x5.dalnetra.aura.common.storage.selectedOrgUnit

import com.russhwolf.settings.coroutines.SuspendSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit

private const val SELECTED_ORG_UNIT = "SELECTED_ORG_UNIT"

internal class SelectedOrgUnitStorageImpl(
    private val settings: SuspendSettings
) : SelectedOrgUnitStorage {

    private val mutex = Mutex()
    private val currentOrgUnitFlow = MutableStateFlow<OrgUnit?>(null)
    private var currentOrgUnit: OrgUnit? = null

    override suspend fun save(org: OrgUnit?) {
        mutex.withLock {
            currentOrgUnit = org
            // A null org is stored as the JSON literal null rather than removing the key, so
            // clear() reuses this path.
            settings.putString(SELECTED_ORG_UNIT, Json.Default.encodeToString(org))
            currentOrgUnitFlow.emit(org)
        }
    }

    override suspend fun get(): OrgUnit? = mutex.withLock {
        // A cached null is not kept, so after clear() each call rereads and decodes settings.
        if (currentOrgUnit != null) return currentOrgUnit

        //Retrieve data from local storage
        return settings.getStringOrNull(SELECTED_ORG_UNIT)
            ?.jsonDecodeFromString<OrgUnit>()
            ?.also { retrievedData ->
                currentOrgUnit = retrievedData
                currentOrgUnitFlow.emit(retrievedData)
            }
    }

    override fun observe(): Flow<OrgUnit?> {
        // onStart runs get() before subscribing, so the first value seen already reflects any
        // stored org.
        return currentOrgUnitFlow
            .onStart { get() }
    }

    override suspend fun clear() = save(null)

    /**
     * Malformed or incompatible JSON yields null instead of throwing.
     */
    private inline fun <reified T : Any> String.jsonDecodeFromString(): T? = runCatching {
        Json.Default.decodeFromString<T?>(this)
    }.getOrNull()
}
