/*
 * Picks the top org level for the user's selection: REGION when the store repository returns at
 * least one store group for the user, otherwise STORE.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.domain

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository

class GetUserRootOrgLevelUseCase(
    private val storeRepository: StoreRepository
) {

    suspend operator fun invoke(): OrgUnitLevel {
        val storeGroups = storeRepository.getUserStoreGroups()
        return if (storeGroups.isNotEmpty()) OrgUnitLevel.REGION else OrgUnitLevel.STORE
    }
}
