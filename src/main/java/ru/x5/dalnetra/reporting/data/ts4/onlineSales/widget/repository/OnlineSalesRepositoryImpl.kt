/*
 * Loads the online sales widget for the currently selected store. It reads the selected org unit
 * and takes its SAP code, then requests the API with that code and maps the response into the
 * domain model.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.api.OnlineSalesApi
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.mapper.OnlineSalesResponseToDomain
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.model.OnlineSalesModel
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.repository.OnlineSalesRepository

internal class OnlineSalesRepositoryImpl(
    private val api: OnlineSalesApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : OnlineSalesRepository {
    override suspend fun getWidget(): OnlineSalesModel {
        // The selected org unit must be a store, or the cast throws; a null SAP code is replaced
        // through orEmpty().
        val sapCode = (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()
        return OnlineSalesResponseToDomain(api.getResponse(sapCode))
    }
}
