/*
 * Deletes a whole position from a claim by forwarding both ids to
 * GoodsReturnRepository.deleteGoodsReturnPosition.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class DeleteGoodsReturnPositionUseCase(
    private val goodsReturnRepository: GoodsReturnRepository,
) {
    suspend operator fun invoke(claimId: Long, positionId: Long) {
        return goodsReturnRepository.deleteGoodsReturnPosition(claimId, positionId)
    }
}
