/*
 * Removes a local position from a claim through GoodsReturnRepository. Like the repository member,
 * invoke is not a suspend function, so it can be called outside a coroutine.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class DeleteLocalGoodsReturnPositionUseCase(
    private val goodsReturnRepository: GoodsReturnRepository,
) {

    operator fun invoke(claimId: Long, position: GoodsReturnPosition) {
        return goodsReturnRepository.deleteLocalPosition(claimId, position)
    }
}
