/*
 * Supplies the Apelsin card widget by working out which store's SAP code to query, fetching the
 * raw widget data through the API and passing it to ApelsinWidgetDataToDomain for the domain
 * result.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.api.ApelsinCardTSXApi
import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.mapper.ApelsinWidgetDataToDomain
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.model.ApelsinCardTSXDomain
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.repository.ApelsinCardTSXWidgetRepository

class ApelsinCardTSXWidgetRepositoryImpl(
    val api: ApelsinCardTSXApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) :
    ApelsinCardTSXWidgetRepository {
    override suspend fun getWidget(sap: String?): ApelsinCardTSXDomain {
        // Without an explicit SAP code, fall back to the currently selected store
        val sapCode =
            sap ?: (getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store).sapCode ?: ""
        return ApelsinWidgetDataToDomain(api.getApelsinCardTSX(sapCode))
    }
}
