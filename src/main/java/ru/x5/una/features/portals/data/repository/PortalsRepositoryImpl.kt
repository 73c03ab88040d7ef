/*
 * Serves stored portals as domain models, turning each list that the DAO's flow emits into Portals
 * via EntityToPortalMapper.
 */
package ru.x5.una.features.portals.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.database.dao.PortalDao
import ru.x5.una.features.portals.data.mapper.EntityToPortalMapper
import ru.x5.una.features.portals.domain.model.Portal
import ru.x5.una.features.portals.domain.repository.PortalsRepository

class PortalsRepositoryImpl(private val dao: PortalDao):PortalsRepository {
    override fun getDao(): Flow<List<Portal>> {
        // Order is kept, and an empty emission yields an empty list.
        return dao.getAllPortals().map { portalEntities ->
            portalEntities.map { EntityToPortalMapper.invoke(it) }
        }
    }
}
