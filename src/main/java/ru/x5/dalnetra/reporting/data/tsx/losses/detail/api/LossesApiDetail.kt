/*
 * Describes the losses-detail requests: one builds a query from a store's SAP code with optional
 * paging, date range and ordering, and one fetches a response from a full URL.
 */
package ru.x5.dalnetra.reporting.data.tsx.losses.detail.api

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.reporting.data.tsx.losses.detail.model.LossesDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

internal interface LossesApiDetail {
    suspend fun getLossesByAbsoluteUrl(url: String): LossesDetailResponse

    /**
     * The defaults let callers omit paging, dates and ordering.
     */
    suspend fun getLossesDetail(
        sapCode: String,
        paging: PagingParams = PagingParams(),
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null,
        ordering: String? = null,
    ): LossesDetailResponse
}
