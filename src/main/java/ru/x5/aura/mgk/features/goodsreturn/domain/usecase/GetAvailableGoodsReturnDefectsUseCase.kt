/*
 * Fetches the defects that can be chosen for one position of a document by passing both ids
 * straight to the repository in a suspending call.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class GetAvailableGoodsReturnDefectsUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    suspend operator fun invoke(documentId: Long, positionId: Long) =
        goodsReturnRepository.getAvailableDefects(documentId, positionId)
}
