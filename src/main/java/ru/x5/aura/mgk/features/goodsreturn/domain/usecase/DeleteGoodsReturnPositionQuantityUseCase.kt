/*
 * Removes deleteQuantity from a claim position by forwarding all three arguments to
 * GoodsReturnRepository unchanged. The count is not checked here.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class DeleteGoodsReturnPositionQuantityUseCase(private val goodsReturnRepository: GoodsReturnRepository) {

    suspend operator fun invoke(claimId: Long, positionId: Long, deleteQuantity: Int) {
        return goodsReturnRepository.deleteGoodsReturnPositionQuantity(claimId, positionId, deleteQuantity)
    }
}
