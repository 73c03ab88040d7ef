/*
 * Repository that hands every save, read, observe and clear call for the selected org unit
 * directly to SelectedOrgUnitStorage, with no logic of its own.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.repository.SelectedOrgUnitRepository
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage

class SelectedOrgUnitRepositoryImpl(
    private val storage: SelectedOrgUnitStorage,
) : SelectedOrgUnitRepository {
    override suspend fun save(org: OrgUnit) {
        storage.save(org)
    }

    override suspend fun get(): OrgUnit? {
        return storage.get()
    }

    /**
     * The Flow's element type is nullable, so collectors must handle null values from storage.
     */
    override fun observe(): Flow<OrgUnit?> {
        return storage.observe()
    }

    override suspend fun clear() {
        storage.clear()
    }
}
