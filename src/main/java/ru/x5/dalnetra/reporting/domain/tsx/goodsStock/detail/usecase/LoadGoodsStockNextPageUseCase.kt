/*
 * Loads a following goods stock detail page from a URL that an earlier page supplied.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockDetail
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.repository.GoodsStockDetailRepository

class LoadGoodsStockNextPageUseCase(
    private val goodsStockDetailRepository: GoodsStockDetailRepository,
) {
    /**
     * Forwards nextUrl unchanged and returns the repository's Result as is, adding no checks.
     */
    suspend operator fun invoke(nextUrl: String): Result<GoodsStockDetail> {
        return goodsStockDetailRepository.getNext(nextUrl)
    }
}
