/*
 * Loads online sales detail for the selected org unit: it reads that unit, takes its SAP code,
 * calls the API with that code and the date bounds, and maps the reply to the domain model.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.api.OnlineSalesDetailApi
import ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model.OnlineSalesDetailModel
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.repository.OnlineSalesDetailRepository

internal class OnlineSalesDetailRepositoryImpl(
    private val api: OnlineSalesDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : OnlineSalesDetailRepository {

    override suspend fun getDetail(
        startDt: String?,
        endDt: String?,
    ): OnlineSalesDetailModel {
        val orgUnit = getSelectedOrgUnitUseCase()
        // The cast throws ClassCastException unless the selected unit is a Store, so this only
        // works while a store is selected.
        val sapCode = (orgUnit as OrgUnit.Store).sapCode.orEmpty()
        // Both date bounds pass through unchanged, including null.
        return api.getOnlineSalesDetail(sapCode = sapCode, startDt = startDt, endDt = endDt).toDomain()
    }
}
