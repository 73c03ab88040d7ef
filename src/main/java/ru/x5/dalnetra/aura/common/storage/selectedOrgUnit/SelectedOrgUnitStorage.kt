/*
 * Defines how one selected org unit is saved, read, cleared and observed as a flow of changes.
 */
package ru.x5.dalnetra.aura.common.storage.selectedOrgUnit

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit

interface SelectedOrgUnitStorage {

    suspend fun save(org: OrgUnit?)

    suspend fun get(): OrgUnit?

    fun observe(): Flow<OrgUnit?>

    suspend fun clear()
}
