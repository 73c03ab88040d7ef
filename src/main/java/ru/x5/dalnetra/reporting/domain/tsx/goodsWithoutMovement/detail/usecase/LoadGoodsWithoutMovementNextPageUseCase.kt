/*
 * Wraps the repository's getNext call so that callers can load a following page of the detail list
 * through one invocable object.
 */
package ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.usecase

import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementDetail
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.repository.GoodsWithoutMovementDetailRepository

class LoadGoodsWithoutMovementNextPageUseCase(
    private val goodsWithoutMovementDetailRepository: GoodsWithoutMovementDetailRepository,
) {
    suspend operator fun invoke(nextUrl: String): Result<GoodsWithoutMovementDetail> {
        // Passes nextUrl on untouched and returns the repository's Result as it is.
        return goodsWithoutMovementDetailRepository.getNext(nextUrl)
    }
}
