/*
 * Creates a goods-return claim by passing the request straight to GoodsReturnRepository and
 * returning the claim it builds, with no checks of its own.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.model.CreateGoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class CreateGoodsReturnClaimUseCase(
    private val goodsReturnRepository: GoodsReturnRepository,
) {

    suspend operator fun invoke(claim: CreateGoodsReturnClaim): GoodsReturnClaim {
        return goodsReturnRepository.createGoodsReturnClaim(claim)
    }
}
