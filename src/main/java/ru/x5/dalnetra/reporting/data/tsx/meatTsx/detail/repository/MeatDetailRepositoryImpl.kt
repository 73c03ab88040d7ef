/*
 * Loads one page of meat detail data for the currently selected store. It reads the selected org
 * unit, then passes that store's SAP code, the paging values, the date range and any sort order to
 * the API, and maps the response to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.api.MeatDetailApi
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.repository.MeatDetailRepository

internal class MeatDetailRepositoryImpl(
    private val api: MeatDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : MeatDetailRepository {

    override suspend fun getDetail(params: MeatLoadParams): MeatDetailModel {
        // The selected org unit must be a store: any other kind of org unit makes this cast throw
        // a ClassCastException.
        val orgUnit = getSelectedOrgUnitUseCase() as OrgUnit.Store
        val sapCode = orgUnit.sapCode.orEmpty()

        // Sort is optional, so with no sort the request carries null ordering.
        return api.getDetail(
            sapCode = sapCode,
            paging = PagingParams(
                page = params.page,
                size = params.pageSize,
            ),
            startDt = params.startDt,
            endDt = params.endDt,
            ordering = params.sort?.toRemoteOrdering(),
        ).toDomain()
    }
}
