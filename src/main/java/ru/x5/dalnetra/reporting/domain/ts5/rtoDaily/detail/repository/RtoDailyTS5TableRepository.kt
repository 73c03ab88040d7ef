/*
 * Defines the contract that supplies one page of a sortable table, optionally narrowed by a sap
 * value.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5Sort
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5TableModel

interface RtoDailyTS5TableRepository {
    /**
     * The signature accepts a null sort or sap, and the outcome comes back wrapped in Result.
     */
    suspend fun getTable(
        paging: PagingParams,
        sort: RtoDailyTS5Sort?,
        sap: String?,
    ): Result<RtoDailyTS5TableModel>
}
