/*
 * Loads the org units directly under a given parent with one request to the select repository,
 * scoped to the current user's commercial network.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.domain

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.userInfo.domain.GetUserInfoUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.repository.OrgUnitSelectRepository

class GetOrgUnitChildrenUseCase(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val orgUnitSelectRepository: OrgUnitSelectRepository
) {
    /**
     * Requests page 1 with a page size of 500 and fails before any request if the user has no
     * commercial network.
     */
    suspend operator fun invoke(parentId: Long): List<OrgUnit> {
        return orgUnitSelectRepository.getAll(
            commercialNetwork = getUserInfoUseCase.requireCommercialNetwork(),
            page = HARDCODED_PAGE_NUMBER,
            pageSize = HARDCODED_PAGE_SIZE_BIG,
            parentId = parentId,
        )
    }
}
