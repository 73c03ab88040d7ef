/*
 * Removes the goods return positions held locally by calling the repository directly; unlike the
 * other calls here, it does not suspend.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class DeleteLocalGoodsReturnPositionsUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    operator fun invoke() = goodsReturnRepository.deleteLocalPositions()
}
