/*
 * Looks up one position within a goods return claim by passing the claim id and the search
 * criteria to the repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnSearchPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class FindGoodsReturnPositionUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    /**
     * Suspends until the repository answers, and returns whatever findPosition returns.
     */
    suspend operator fun invoke(
        claimId: Long,
        searchPosition: GoodsReturnSearchPosition
    ) = goodsReturnRepository.findPosition(
        claimId = claimId,
        searchPosition = searchPosition
    )
}
