/*
 * Declares suspending calls that fetch the NPS detail and chart responses for a store identified
 * by its SAP code, with optional filters.
 */
package ru.x5.dalnetra.reporting.data.ts4.nps.detail.api

import ru.x5.dalnetra.reporting.data.ts4.nps.detail.model.NpsTSHDChartResponse
import ru.x5.dalnetra.reporting.data.ts4.nps.detail.model.NpsTSHDDetailResponse

interface NpsTSHDDetailApi {
    suspend fun getDetail(sapCode: String, month: String?, ordering: String?): NpsTSHDDetailResponse
    suspend fun getChart(sapCode: String, startDt: String?, endDt: String?): NpsTSHDChartResponse
}
