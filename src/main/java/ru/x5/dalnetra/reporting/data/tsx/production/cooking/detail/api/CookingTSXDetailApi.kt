/*
 * Declares the request for one page of a store's cooking detail table, with an optional date
 * range, program filter and ordering.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.api

import ru.x5.dalnetra.reporting.data.tsx.production.cooking.detail.model.CookingTSXDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface CookingTSXDetailApi {
    suspend fun getCookingDetailTable(
        sapCode: String,
        paging: PagingParams,
        startDt: String? = null,
        endDt: String? = null,
        program: List<String>? = null,
        ordering: String? = null
    ): CookingTSXDetailResponse
}
