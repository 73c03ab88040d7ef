/*
 * Declares a suspending call that returns one page of a store's daily table, found by store code,
 * with optional paging, sort field and direction.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.api

import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.model.RtoDailyTS5TableResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface RtoDailyTS5TableApi {
    /**
     * Paging defaults to an empty PagingParams when callers omit it.
     */
    suspend fun getRtoDailyTable(
        sapCode: String,
        paging: PagingParams = PagingParams(),
        sortBy: String?,
        direction: String?,
    ): RtoDailyTS5TableResponse
}
