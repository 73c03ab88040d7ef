/*
 * Defines the suspending contract that fetches one page of detail data, filtered and sorted by the
 * caller.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.repositoey

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXSort

interface FishTSXDetailRepository {
    /**
     * Paging is required, while the date range, program filter and sort may each be null.
     */
    suspend fun getDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        sort: FishTSXSort?
    ): FishTSXDetailModel
}
