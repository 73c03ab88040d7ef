/*
 * Gives the domain a live list of portals by subscribing to PortalDao and converting each emitted
 * list of entities through EntityToPortalMapper.
 */
package ru.x5.dalnetra.servicesPowers.features.portals.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.database.dao.PortalDao
import ru.x5.dalnetra.servicesPowers.features.portals.data.mappers.EntityToPortalMapper
import ru.x5.dalnetra.servicesPowers.features.portals.domain.model.Portal
import ru.x5.dalnetra.servicesPowers.features.portals.domain.repository.PortalsRepository

internal class PortalsRepositoryImpl(
    private val dao: PortalDao,
) : PortalsRepository {

    /**
     * Each DAO emission is mapped element by element, so the list keeps its order and size, and an
     * empty list stays empty.
     */
    override fun getAll(): Flow<List<Portal>> =
        dao.subscribeAllPortals().map { entities ->
            entities.map(EntityToPortalMapper::invoke)
        }

}
