/*
 * Defines the suspend, Result-returning contract for daily detail data: a first page built from
 * paging and optional filters, then further pages fetched by URL.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.repository

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoDailyDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoSort

interface RtoDailyDetailRepository {
    suspend fun getCategoriesPage(
        paging: PagingParams = PagingParams(),
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        sort: RtoSort? = null,
        sap: String? = null,
    ): Result<RtoDailyDetailModel>
    /**
     * Receives only the URL, so dates, sort and sap cannot be passed again here for later pages.
     */
    suspend fun getNext(nextUrl: String): Result<RtoDailyDetailModel>
}
