/*
 * Saves one position of a claim, choosing between adding it and updating it by the position's
 * isLocal flag.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class UpdateGoodsReturnPositionUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    suspend operator fun invoke(claimId: Long, position: GoodsReturnPosition) {
        when {
            // A local position goes through addPosition and any other position through
            // updatePosition; both calls receive the same claim id and position object.
            position.isLocal -> goodsReturnRepository.addPosition(claimId, position)
            else -> goodsReturnRepository.updatePosition(claimId, position)
        }
    }
}
