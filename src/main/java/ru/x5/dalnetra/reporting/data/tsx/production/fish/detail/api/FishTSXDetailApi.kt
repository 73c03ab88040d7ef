/*
 * Declares how to load one page of fish production detail for a store, with an optional date
 * range, program-code filter and ordering.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.api

import ru.x5.dalnetra.reporting.data.tsx.production.fish.detail.model.FishTSXDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface FishTSXDetailApi {
    suspend fun getDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        ordering: String?,
    ): FishTSXDetailResponse
}
