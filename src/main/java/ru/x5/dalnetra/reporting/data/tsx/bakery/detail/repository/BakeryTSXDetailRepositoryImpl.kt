/*
 * Fetches the bakery TSX detail report and its program names for the selected store. Both calls
 * read the selected org unit's sapCode, query BakeryTSXDetailApi with it and convert the response.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.api.BakeryTSXDetailApi
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXSort
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.repository.BakeryTSXDetailRepository

class BakeryTSXDetailRepositoryImpl(
    val api: BakeryTSXDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase,
) : BakeryTSXDetailRepository {

    override suspend fun getDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        sort: BakeryTSXSort?
    ): BakeryTSXDetailModel {
        // The cast throws ClassCastException when the selected org unit is not a Store; a Store
        // without a sapCode is sent as an empty string.
        val sapCode = (getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store).sapCode ?: ""
        // Replaces the domain sort with its remote ordering; a null sort stays null and is passed
        // on as null.
        val sort = sort?.toRemoteOrdering()
        return api.getDetail(
            sapCode,
            paging,
            startDt,
            endDt,
            program,
            sort
        ).toDomain()
    }

    override suspend fun getProgram(): List<String> {
        val sapCode = (getSelectedOrgUnitUseCase.invoke() as OrgUnit.Store).sapCode ?: ""
        // Null results, null items and items without programNumberNm are dropped, so the caller
        // gets an empty list instead of null.
        return api.getProgram(sapCode).result?.mapNotNull { it?.programNumberNm } ?: emptyList()
    }
}
