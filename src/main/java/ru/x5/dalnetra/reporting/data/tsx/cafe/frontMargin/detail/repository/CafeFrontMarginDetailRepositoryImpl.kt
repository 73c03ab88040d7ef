/*
 * Loads one page of cafe front-margin details for the currently selected store. It first resolves
 * the store, then calls the API with the store's sap code, the paging, the date bounds and the
 * optional sort. Finally it maps the response into the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.api.CafeFrontMarginDetailApi
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginDetail
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginSort
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.repository.CafeFrontMarginDetailRepository

internal class CafeFrontMarginDetailRepositoryImpl(
    private val api: CafeFrontMarginDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
): CafeFrontMarginDetailRepository {

    override suspend fun getCafeFrontMarginDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        sort: CafeFrontMarginSort?
    ): CafeFrontMarginDetail {
        // The cast requires the selected org unit to be a store; any other kind throws
        // ClassCastException before the API is called.
        val storeId = getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store

        val response = api.getCafeFrontMarginDetail(
            sapCode = storeId.sapCode.orEmpty(),
            paging = paging,
            startDt = startDt,
            endDt = endDt,
            ordering = sort?.toRemoteOrdering(),
        )

        return response.toDomain()
    }
}
