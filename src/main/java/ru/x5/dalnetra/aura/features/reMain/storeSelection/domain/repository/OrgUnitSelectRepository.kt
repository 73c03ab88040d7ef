/*
 * Declares how the store selection feature pages through org units and switches a user's store.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel

interface OrgUnitSelectRepository {

    /**
     * Level, parentId and query default to null, so callers may leave out any of them; page and
     * pageSize choose the slice returned.
     */
    suspend fun getAll(
            commercialNetwork: String,
            page: Int,
            pageSize: Int,
            level: OrgUnitLevel? = null,
            parentId: Long? = null,
            query: String? = null
    ): List<OrgUnit>

    suspend fun switchStore(userId: Long, newStoreSapId: String)
}
