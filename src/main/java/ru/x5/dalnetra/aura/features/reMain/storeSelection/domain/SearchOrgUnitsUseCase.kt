/*
 * Searches org units of one level by a text query, limiting the request to the current user's
 * commercial network taken from user info and handing the lookup to the repository.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.domain

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.userInfo.domain.GetUserInfoUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.repository.OrgUnitSelectRepository

class SearchOrgUnitsUseCase(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val orgUnitSelectRepository: OrgUnitSelectRepository
) {

    suspend operator fun invoke(
        level: OrgUnitLevel,
        query: String
    ): List<OrgUnit> {
        // Only the first page, with a page size of 100, is requested; no further pages are
        // fetched.
        return orgUnitSelectRepository.getAll(
            commercialNetwork = getUserInfoUseCase.requireCommercialNetwork(),
            page = 1,
            pageSize = 100,
            level = level,
            query = query
        )
    }
}
