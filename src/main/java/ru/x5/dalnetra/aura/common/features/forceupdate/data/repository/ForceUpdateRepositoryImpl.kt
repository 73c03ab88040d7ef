/*
 * Backs the domain repository with a remote API and a local string store. The update status is
 * fetched and mapped to the domain model. The soft-update display time is written with
 * Instant.toString as ISO-8601 text and read back with Instant.parse.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.data.repository

import kotlin.time.Instant

import ru.x5.dalnetra.aura.common.features.forceupdate.data.api.ForceUpdateApi
import ru.x5.dalnetra.aura.common.features.forceupdate.data.mapper.map
import ru.x5.dalnetra.aura.common.features.forceupdate.data.storage.ForceUpdateStorage
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.model.ForceUpdateStatus
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.repository.ForceUpdateRepository

internal class ForceUpdateRepositoryImpl(
    private val api: ForceUpdateApi,
    private val storage: ForceUpdateStorage
) : ForceUpdateRepository {

    override suspend fun getForceUpdateStatus(): ForceUpdateStatus {
        return api.getForceUpdateStatus().map()
    }

    override suspend fun getLastSoftUpdateDisplayInstant(): Instant? {
        // A missing value gives null, while malformed stored text makes parse throw.
        return storage.getLastSoftUpdateDisplayInstant()?.let(Instant::parse)
    }

    override suspend fun setLastSoftUpdateDisplayInstant(value: Instant) {
        storage.setLastSoftUpdateDisplayInstant(value.toString())
    }
}
