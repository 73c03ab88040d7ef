/*
 * Declares storage for one selected org unit, with suspending save, get and clear and a nullable
 * flow for watching it.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit

interface SelectedOrgUnitRepository {
    suspend fun save(org: OrgUnit)
    suspend fun get(): OrgUnit?
    fun observe(): Flow<OrgUnit?>
    suspend fun clear()
}
