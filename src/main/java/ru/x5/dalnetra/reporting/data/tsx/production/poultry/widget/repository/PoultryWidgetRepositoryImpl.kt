/*
 * Loads the poultry widget for the selected store: it gets the selected org unit from the use
 * case, reads its SAP code, fetches the widget from the API with that code and maps the response
 * to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.api.PoultryWidgetApi
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.model.PoultryWidgetModel
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.repository.PoultryWidgetRepository

internal class PoultryWidgetRepositoryImpl(
    val api: PoultryWidgetApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : PoultryWidgetRepository {

    override suspend fun getWidget(): PoultryWidgetModel {
        // The cast throws ClassCastException when the selected org unit is not a store.
        val store = getSelectedOrgUnitUseCase() as OrgUnit.Store
        // A null SAP code is sent to the API as an empty string.
        val sapCode = store.sapCode ?: ""
        return api.getWidget(sapCode).toDomain()
    }
}
