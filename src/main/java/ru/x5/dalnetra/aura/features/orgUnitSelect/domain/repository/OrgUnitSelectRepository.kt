/*
 * Declares the data source for choosing an org unit: a paged listing of OrgUnit values, optionally
 * filtered, and a call that changes a user's store.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.domain.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel

interface OrgUnitSelectRepository {
    /**
     * Level, parentId and query default to null, so callers can pass only the network and page
     * bounds.
     */
    suspend fun getAll(
        commercialNetwork: String,
        pageNumber: Int,
        pageSize: Int,
        level: OrgUnitLevel? = null,
        parentId: Long? = null,
        query: String? = null,
    ): List<OrgUnit>
    suspend fun switchStore(userId: Long, newStoreSapId: String?)
}
