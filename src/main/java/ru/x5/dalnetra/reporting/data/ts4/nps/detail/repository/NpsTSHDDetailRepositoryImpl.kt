/*
 * Fetches the NPS detail and chart data for the currently selected store. Each call rereads the
 * selected org unit, uses its SAP code as the kiosk id, calls the API and maps the response to a
 * domain model.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.repository

import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.reporting.data.ts4.nps.detail.api.NpsTSHDDetailApi
import ru.x5.dalnetra.reporting.data.ts4.nps.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.ts4.nps.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDChartModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDDetailModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDSort
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.repository.NpsTSHDDetailRepository

/**
 * RU: Реализация репозитория НПС ТСУД.
 */
class NpsTSHDDetailRepositoryImpl(
    private val api: NpsTSHDDetailApi,
    private val getSelectedOrgUnitUseCase: GetSelectedOrgUnitUseCase
) : NpsTSHDDetailRepository {

    override suspend fun getDetail(
        month: String?,
        sort: NpsTSHDSort?
    ): NpsTSHDDetailModel {
        // The cast throws ClassCastException when the selected org unit is not a Store. A null SAP
        // code is sent as an empty string.
        val kioskId = (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()
        // A null month is passed through as null, and sort is converted to the API ordering only
        // when present.
        return api.getDetail(
            kioskId,
            month,
            sort?.toRemoteOrdering()
        ).toDomain()
    }

    override suspend fun getChart(
        startDt: String,
        endDt: String
    ): NpsTSHDChartModel {
        // Uses the same store cast and empty-string fallback as getDetail.
        val kioskId = (getSelectedOrgUnitUseCase() as OrgUnit.Store).sapCode.orEmpty()

        return api.getChart(
            kioskId,
            startDt,
            endDt
        ).toDomain()
    }

}
