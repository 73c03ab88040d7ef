/*
 * Wraps the repository fetch in a use case that callers invoke like a function.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.model.GoodsWithoutMovement
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.widget.repository.GoodsWithoutMovementRepository

class LoadGoodsWithoutMovementUseCase(private val goodsWithoutMovementRepository: GoodsWithoutMovementRepository) {
    /**
     * Delegates straight to the repository, with no caching, mapping or error handling, so
     * exceptions propagate unchanged.
     */
    suspend operator fun invoke(): GoodsWithoutMovement {
        return goodsWithoutMovementRepository.getGoodsWithoutMovement()
    }
}
