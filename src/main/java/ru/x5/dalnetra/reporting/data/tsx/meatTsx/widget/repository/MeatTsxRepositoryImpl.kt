/*
 * Fetches the widget for the selected store: reads the selected org unit, passes its SAP code to
 * the API and maps the response to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.api.MeatTsxApi
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.model.MeatTsxModel
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.repository.MeatTsxRepository

class MeatTsxRepositoryImpl(
    val api: MeatTsxApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : MeatTsxRepository {

    override suspend fun getWidget(): MeatTsxModel {
        // Throws ClassCastException if the selected org unit is not a store.
        val orgUnit = getSelectedOrgUnitUseCase() as OrgUnit.Store
        // A missing SAP code is still sent, as an empty string.
        val sapCode = orgUnit.sapCode ?: ""

        return api.getWidget(sapCode).toDomain()
    }
}
