/*
 * Reads the currently selected org unit from shared storage and maps it to the user store model.
 * It returns null when nothing is selected.
 */
package ru.x5.aura.support.features.aichat.data.repository

import ru.x5.aura.support.features.aichat.data.mapper.StoreMapper
import ru.x5.aura.support.features.aichat.domain.model.UserStoreDomainModel
import ru.x5.aura.support.features.aichat.domain.repository.UserStoreRepository
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage

class UserStoreRepositoryImpl(
    private val selectedOrgUnitStorage: SelectedOrgUnitStorage
) : UserStoreRepository {
    override suspend fun getCurrentUserStore(): UserStoreDomainModel? {
        // The safe call with let runs StoreMapper only on a non-null unit, so a missing selection
        // passes through as null.
        return selectedOrgUnitStorage.get()
            ?.let(StoreMapper::invoke)
    }
}
