/*
 * Loads one goods return claim together with its positions by claim id;
 * UpdateGoodsReturnClaimUseCase uses the same repository call.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class GetGoodsReturnWithPositionsUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    suspend operator fun invoke(claimId: Long) =
        goodsReturnRepository.getGoodsReturnWithPositions(claimId)
}
