/*
 * Searches org units within the current user's commercial network, optionally filtered by level
 * and text query. The network comes from the user info use case, and the repository is asked for a
 * single page.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.domain

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.userInfo.domain.GetUserInfoUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.repository.OrgUnitSelectRepository

class SearchOrgUnitsUseCase(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val orgUnitSelectRepository: OrgUnitSelectRepository
) {

    suspend operator fun invoke(
        level: OrgUnitLevel?,
        query: String?
    ): List<OrgUnit> {
        val commercialNetwork = getUserInfoUseCase.requireCommercialNetwork()
        // Only page 1 with up to 100 entries is requested, so matches beyond the first 100 are
        // never returned; a null level or query is passed to the repository unchanged.
        return orgUnitSelectRepository.getAll(
            commercialNetwork = commercialNetwork,
            pageNumber = 1,
            pageSize = 100,
            level = level,
            query = query
        )
    }
}
