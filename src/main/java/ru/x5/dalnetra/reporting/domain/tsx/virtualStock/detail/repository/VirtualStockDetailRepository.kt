/*
 * Declares how one page of the virtual-stock detail table is fetched with an optional filter and
 * sort, returning a Result so failures can come back as values.
 */
package ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockListTableModel
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockSort

interface VirtualStockDetailRepository {
    /**
     * Filter and sort may be null, and paging falls back to PagingParams() when the caller omits
     * it.
     */
    suspend fun getTableInfo(
        filter: String?,
        sort: VirtualStockSort?,
        paging: PagingParams = PagingParams()
    ): Result<VirtualStockListTableModel>
}
