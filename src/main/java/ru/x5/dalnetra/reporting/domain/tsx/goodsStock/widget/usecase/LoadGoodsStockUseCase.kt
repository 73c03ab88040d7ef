/*
 * Wraps the stock repository so callers can run the load as a function call.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.model.GoodsStock
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.repository.GoodsStockRepository

class LoadGoodsStockUseCase(
    private val goodsStockRepository: GoodsStockRepository
) {
    /**
     * Suspends until the repository returns, and any exception it throws reaches the caller
     * unchanged.
     */
    suspend operator fun invoke(): GoodsStock {
        return goodsStockRepository.getGoodsStock()
    }
}
