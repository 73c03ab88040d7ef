/*
 * Fetches the cafe production widget for the currently selected store and converts the API
 * response into the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.api.CafeProductionApi
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.model.CafeProduction
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.repository.CafeProductionRepository

internal class CafeProductionRepositoryImpl(
    val api: CafeProductionApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : CafeProductionRepository {
    /**
     * The cast throws ClassCastException when the selected org unit is not a store, and a null
     * sapCode is sent as an empty string rather than failing.
     */
    override suspend fun getWidget(): CafeProduction = api.getWidget(
        sapCode = (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode ?: ""
    ).toDomain()
}
