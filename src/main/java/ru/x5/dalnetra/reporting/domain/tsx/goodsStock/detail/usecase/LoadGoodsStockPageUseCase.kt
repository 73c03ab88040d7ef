/*
 * Turns one set of load parameters into a first-page repository request and returns the
 * repository's Result unchanged.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockDetail
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.repository.GoodsStockDetailRepository

class LoadGoodsStockPageUseCase(
    private val goodsStockDetailRepository: GoodsStockDetailRepository,
) {
    suspend operator fun invoke(params: GoodsStockLoadParams): Result<GoodsStockDetail> {
        // page and pageSize are repacked into PagingParams. The two dates are positional and share
        // one type, so their order here must match the repository signature.
        return goodsStockDetailRepository.getGoodsStockDetail(
            PagingParams(page = params.page, size = params.pageSize),
            params.dateFrom,
            params.dateTo,
            params.sort
        )
    }
}
