/*
 * Deletes one CIS code from a claim position through the repository. deleteBlockConfirmed defaults
 * to null, so callers may leave it out.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class DeleteGoodsReturnPositionCisUseCase(
    private val goodsReturnRepository: GoodsReturnRepository,
) {
    suspend operator fun invoke(claimId: Long, positionId: Long, cis: String, deleteBlockConfirmed: Boolean? = null) {
        return goodsReturnRepository.deleteGoodsReturnPositionCis(claimId, positionId, cis, deleteBlockConfirmed)
    }
}
