/*
 * Turns three live sources into one flow of whether the selected org unit is restricted for the
 * user: the limited-store-access permission, the user's main store id and the selected org unit.
 * combine recomputes whenever any source emits, and it starts only after every source has emitted
 * once.
 */
package ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.repository.SelectedOrgUnitRepository
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository

class ObserveLimitationOfCurrentOrgUnitForUserUseCase(
    private val selectedOrgUnitRepository: SelectedOrgUnitRepository,
    private val userPermissionsRepository: UserPermissionsRepository,
    private val storeRepository: StoreRepository,
) {

    operator fun invoke(): Flow<Boolean> {
        // A store is limited only with the permission and a known main store that differs from it.
        // For example, main store A with store B selected gives true. A region is always limited,
        // and the other levels throw, which fails the flow.
        return combine(
            userPermissionsRepository.observeIsAllowed(PERMISSION_AURA_ACCESS_GROUP_STORES_LIMITED),
            storeRepository.observeMainUserStoreId(),
            selectedOrgUnitRepository.observe(),
        )
        { hasAccessPermission, mainUserStoreId, selectedOrgUnit ->
            return@combine when (selectedOrgUnit) {
                is OrgUnit.Store -> hasAccessPermission && mainUserStoreId != null && mainUserStoreId != selectedOrgUnit.id
                is OrgUnit.Region -> true
                is OrgUnit.Division,
                is OrgUnit.Head,
                is OrgUnit.Territory -> error("Unsupported selected org unit level $selectedOrgUnit")

                // With nothing selected, there is nothing to limit.
                null -> false
            }
        }
    }
}

private const val PERMISSION_AURA_ACCESS_GROUP_STORES_LIMITED = "AURA:ACCESS_GROUP_STORES_LIMITED"
