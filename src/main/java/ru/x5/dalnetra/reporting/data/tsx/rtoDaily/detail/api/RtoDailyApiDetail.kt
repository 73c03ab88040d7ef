/*
 * Declares two suspend calls for the daily detail report, both returning RtoDailyDetailResponse: a
 * query by SAP code with paging, date and ordering options, and a fetch by absolute URL.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.api

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.model.RtoDailyDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface RtoDailyApiDetail {
    /**
     * Callers may pass only sapCode; paging then uses PagingParams() defaults and the dates and
     * ordering stay null.
     */
    suspend fun getRtoDailyDetail(
        sapCode: String,
        paging: PagingParams = PagingParams(),
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        ordering: String? = null
    ): RtoDailyDetailResponse

    suspend fun getByAbsoluteUrl(url: String): RtoDailyDetailResponse

}
