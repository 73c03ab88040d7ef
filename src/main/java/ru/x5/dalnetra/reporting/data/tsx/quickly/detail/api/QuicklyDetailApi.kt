/*
 * Declares suspending calls that fetch a store's QuicklyDetailResponse, either built from a store
 * code with paging and optional ordering, or loaded from a ready-made absolute URL.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.detail.api

import ru.x5.dalnetra.reporting.data.tsx.quickly.detail.model.QuicklyDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface QuicklyDetailApi {
    suspend fun getQuicklyDetail(
        sapCode: String,
        paging: PagingParams,
        ordering: String?,
    ): QuicklyDetailResponse

    /**
     * Loads the response from the provided absolute URL.
     */
    suspend fun getQuicklyByAbsoluteUrl(url: String): QuicklyDetailResponse
}
