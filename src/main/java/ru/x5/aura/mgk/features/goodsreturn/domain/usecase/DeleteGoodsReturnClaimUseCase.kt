/*
 * Deletes a goods-return claim by id through GoodsReturnRepository. Any exception from the
 * repository propagates to the caller.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class DeleteGoodsReturnClaimUseCase(
    private val goodsReturnRepository: GoodsReturnRepository,
) {

    suspend operator fun invoke(claimId: Long) {
        return goodsReturnRepository.deleteGoodsReturnClaim(claimId)
    }
}
