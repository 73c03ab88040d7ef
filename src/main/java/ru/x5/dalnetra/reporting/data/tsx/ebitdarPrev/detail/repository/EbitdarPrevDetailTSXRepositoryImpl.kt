/*
 * Fetches detail rows and periods for the selected store: each call resolves the store's SAP code
 * first, passes it to the API and maps the response to domain models.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.api.EbitdarPrevDetailTSXApi
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevDetailTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevPeriodsTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.repository.EbitdarPrevDetailTSXRepository

internal class EbitdarPrevDetailTSXRepositoryImpl(
    private val api: EbitdarPrevDetailTSXApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : EbitdarPrevDetailTSXRepository {

    override suspend fun getDetail(dateFrom: String?, dateTo: String?): List<EbitdarPrevDetailTSXModel> {
        // The cast throws ClassCastException if the selected unit is not a store, and a null SAP
        // code is sent as an empty string.
        val storeCode = (getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store).sapCode.orEmpty()
        // Both date bounds, null included, are passed through to the API unchanged.
        return api.getDetail(storeCode, dateFrom, dateTo).map { it.toDomain() }
    }

    override suspend fun getPeriods(): EbitdarPrevPeriodsTSXModel {
        // The store is looked up again on every call rather than cached.
        val storeCode = (getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store).sapCode.orEmpty()
        return api.getPeriods(storeCode).toDomain()
    }
}
