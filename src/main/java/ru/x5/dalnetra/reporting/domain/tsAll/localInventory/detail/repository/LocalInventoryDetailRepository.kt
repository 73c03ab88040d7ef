/*
 * Declares the suspending contract for fetching one page of local inventory detail, filtered by
 * completion and an optional date range and sort, with the outcome reported through a Result.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryDetail
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventorySort

interface LocalInventoryDetailRepository {
    suspend fun getLocalInventoryDetail(
        paging: PagingParams,
        isDone: Boolean,
        startDt: String?,
        endDt: String?,
        sort: LocalInventorySort?
    ): Result<LocalInventoryDetail>
}
