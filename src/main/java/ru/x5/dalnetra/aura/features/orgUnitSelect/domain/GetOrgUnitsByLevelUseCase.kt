/*
 * Lists the org units of one level for the current user's commercial network. It follows the same
 * steps as the children lookup but filters by level instead of parent id, and it also requests
 * only page 1 with up to 500 items.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.domain

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.userInfo.domain.GetUserInfoUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.repository.OrgUnitSelectRepository

class GetOrgUnitsByLevelUseCase(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val orgUnitSelectRepository: OrgUnitSelectRepository,
) {

    /**
     * parentId is omitted, so the default value in getAll applies.
     */
    suspend operator fun invoke(level: OrgUnitLevel): List<OrgUnit> {
        return orgUnitSelectRepository.getAll(
            commercialNetwork = getUserInfoUseCase.requireCommercialNetwork(),
            pageNumber = HARDCODED_PAGE_NUMBER,
            pageSize = HARDCODED_PAGE_SIZE_BIG,
            level = level,
        )
    }
}
