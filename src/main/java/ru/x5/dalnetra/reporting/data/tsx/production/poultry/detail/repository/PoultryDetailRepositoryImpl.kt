/*
 * Loads one page of poultry detail data for the currently selected store. It reads the store's sap
 * code from the selected org unit, then forwards the caller's page, page size, date range, program
 * and optional sort to the detail API. The response is mapped to the domain model before it is
 * returned.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.api.PoultryDetailApi
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.production.poultry.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.repository.PoultryDetailRepository

class PoultryDetailRepositoryImpl(
    private val api: PoultryDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : PoultryDetailRepository {

    override suspend fun getDetail(params: PoultryLoadParams): PoultryDetailModel {
        // The selected org unit must be a store. Any other kind makes the cast throw before a
        // request is sent.
        val sapCode = (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()

        // The page number and page size are passed to the API unchanged, wrapped in PagingParams.
        val response = api.getDetail(
            sapCode = sapCode,
            paging = PagingParams(page = params.page, size = params.pageSize),
            startDt = params.startDt,
            endDt = params.endDt,
            program = params.program,
            ordering = params.sort?.toRemoteOrdering(),
        )

        return response.toDomain()
    }
}
