/*
 * Requests the detail report for a date range and store SAP code from the API and maps the
 * response to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.api.ApelsinCardTSXDetailApi
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.repository.ApelsinCardTSXDetailRepository

internal class ApelsinCardTSXDetailRepositoryImpl(
    val api: ApelsinCardTSXDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : ApelsinCardTSXDetailRepository {
    /**
     * Dates pass through unchanged, null included; the use case runs only when sap is null, and
     * its result must be an OrgUnit.Store or the cast throws ClassCastException, while a null
     * sapCode becomes an empty string.
     */
    override suspend fun getDetail(
        startDt: String?,
        endDt: String?,
        sap: String?
    ): ApelsinCardTSXDetailModel {
        // Without an explicit SAP code, fall back to the currently selected store
        val data = api.getDetail(
            sapCode = sap ?: (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode ?: "",
            startDt = startDt,
            endDt = endDt
        ).toDomain()
        return data
    }

}
