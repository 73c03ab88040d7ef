/*
 * Loads one page of the detail list by mapping the caller's load parameters and selected group
 * into a single repository request.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementDetail
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.repository.GoodsWithoutMovementDetailRepository

class LoadGoodsWithoutMovementPageUseCase(
    private val goodsWithoutMovementDetailRepository: GoodsWithoutMovementDetailRepository,
) {
    suspend operator fun invoke(
        params: GoodsWithoutMovementLoadParams,
        selectedGroup: String?,
    ): Result<GoodsWithoutMovementDetail> {
        // Copies page and pageSize into PagingParams' page and size, so page 2 with pageSize 20
        // becomes PagingParams(page = 2, size = 20); sort and group pass through unchanged, nulls
        // included.
        return goodsWithoutMovementDetailRepository.getGoodsWithoutMovementDetail(
            paging = PagingParams(
                page = params.page,
                size = params.pageSize,
            ),
            sort = params.sort,
            selectedGroup = selectedGroup,
        )
    }
}
