/*
 * Fetches one page of the cooking detail table for the store that is currently selected. It reads
 * the selected org unit, takes its SAP code, converts the domain sort into a server ordering key
 * and maps the API response back to a domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.api.CookingTSXDetailApi
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXSort
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.repository.CookingTSXDetailRepository

internal class CookingTSXDetailRepositoryImpl(
    val api: CookingTSXDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
): CookingTSXDetailRepository {

    override suspend fun getDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        sort: CookingTSXSort?
    ): CookingTSXDetailModel {
        // The cast throws ClassCastException when the selected org unit is any kind other than a
        // store.
        val selectedOrgUnit = getSelectedOrgUnitUseCase() as OrgUnit.Store
        return api.getCookingDetailTable(
            sapCode = selectedOrgUnit.sapCode.orEmpty(),
            paging = paging,
            startDt = startDt,
            endDt = endDt,
            program = program,
            ordering = sort?.toRemoteOrdering()
        ).toDomain()
    }
}
