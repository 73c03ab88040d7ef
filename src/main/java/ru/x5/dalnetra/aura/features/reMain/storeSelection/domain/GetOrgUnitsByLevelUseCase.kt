/*
 * Loads org units at a given level for the current user's commercial network, using a single
 * first-page request of size 500 to the select repository.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.domain

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.userInfo.domain.GetUserInfoUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.repository.OrgUnitSelectRepository

class GetOrgUnitsByLevelUseCase(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val orgUnitSelectRepository: OrgUnitSelectRepository
) {
    /**
     * A null level is passed to the repository unchanged. Throws before the request if the
     * commercial network is missing.
     */
    suspend operator fun invoke(level: OrgUnitLevel?): List<OrgUnit> {
        return orgUnitSelectRepository.getAll(
            commercialNetwork = getUserInfoUseCase.requireCommercialNetwork(),
            page = HARDCODED_PAGE_NUMBER,
            pageSize = HARDCODED_PAGE_SIZE_BIG,
            level = level,
        )
    }
}
