/*
 * Turns one load-parameter object into a repository call for a single page of local inventory
 * detail, packing page and page size into PagingParams and forwarding the other fields unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryDetail
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryLoadParams
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.repository.LocalInventoryDetailRepository

class LoadLocalInventoryPageUseCase(
    private val localInventoryDetailRepository: LocalInventoryDetailRepository
) {
    /**
     * Adds no checks or defaults: page numbers, null dates and a null sort reach the repository
     * exactly as supplied, and its Result is returned as is.
     */
    suspend operator fun invoke(params: LocalInventoryLoadParams): Result<LocalInventoryDetail> {
        return localInventoryDetailRepository.getLocalInventoryDetail(
            paging = PagingParams(
                params.page,
                params.pageSize
            ),
            isDone = params.isDone,
            startDt = params.startDt,
            endDt = params.endDt,
            sort = params.sort,
        )
    }
}
