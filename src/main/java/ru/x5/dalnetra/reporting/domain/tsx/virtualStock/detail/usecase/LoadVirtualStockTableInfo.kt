/*
 * Turns screen load parameters into a detail-table repository query. The page number and page size
 * from VirtualStockLoadParams are packed into a PagingParams, the sort passes through unchanged,
 * and the filter text is supplied separately by the caller.
 */
package ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockListTableModel
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.repository.VirtualStockDetailRepository

class LoadVirtualStockTableInfo(
    private val virtualStockDetailRepository: VirtualStockDetailRepository
) {
    suspend operator fun invoke(
        params: VirtualStockLoadParams,
        filterParam: String?
    ): Result<VirtualStockListTableModel> {
        // The repository's Result is returned as is, so any failure reaches the caller without
        // being mapped here.
        return virtualStockDetailRepository.getTableInfo(
            filter = filterParam,
            paging = PagingParams(
                params.page,
                params.pageSize
            ),
            sort = params.sort
        )
    }
}
