/*
 * Loads one page of cafe production detail for the currently selected store. It reads the store
 * code from the selected org unit and passes it to the API with the paging, the optional date
 * range and the converted sort. It then maps the API response into the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.api.CafeProductionDetailApi
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.production.cafe.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionSort
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.repository.CafeProductionDetailRepository

internal class CafeProductionDetailRepositoryImpl(
    val api: CafeProductionDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : CafeProductionDetailRepository {

    override suspend fun getDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        sort: CafeProductionSort?
    ): CafeProductionDetailModel {
        // The cast throws ClassCastException when the selected org unit is not a store, so call
        // this only while a store is selected. A null sapCode becomes an empty string instead of
        // failing here.
        val sapCode = (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()
        val response = api.getDetail(
            sapCode,
            paging,
            startDt,
            endDt,
            sort?.toRemoteOrdering()
        )
        return response.toDomain()
    }
}
