/*
 * Loads the fish detail report for the currently selected store. It reads the selected org unit,
 * takes its SAP code, converts the domain sort to its remote ordering, calls the API with the
 * paging and filter arguments, and maps the response to the domain model.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.repositoey

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.api.FishTSXDetailApi
import ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXSort
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.repositoey.FishTSXDetailRepository

class FishTSXDetailRepositoryImpl(
    val api: FishTSXDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : FishTSXDetailRepository {
    override suspend fun getDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        sort: FishTSXSort?,
    ): FishTSXDetailModel {
        // The cast throws ClassCastException when the selected org unit is not a Store, so callers
        // must run this only with a store selected.
        val orgUnit = getSelectedOrgUnitUseCase() as OrgUnit.Store

        return api.getDetail(
            sapCode = orgUnit.sapCode ?: "",
            paging = paging,
            startDt = startDt,
            endDt = endDt,
            program = program,
            ordering = sort?.toRemoteOrdering(),
        ).toDomain()
    }
}
