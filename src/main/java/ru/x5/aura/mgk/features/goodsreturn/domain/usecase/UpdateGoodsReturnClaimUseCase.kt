/*
 * Saves a new name and an optional due date for a claim, then reloads the claim with its positions
 * so the caller gets the repository's state after the change.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class UpdateGoodsReturnClaimUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    suspend operator fun invoke(claimId: Long, name: String, dueDate: LocalDate?): GoodsReturnClaim {
        // The update must finish before the reload; if it throws, the reload does not run and the
        // error reaches the caller.
        goodsReturnRepository.updateGoodsReturnClaim(
            claimId = claimId,
            name = name,
            dueDate = dueDate
        )

        return goodsReturnRepository.getGoodsReturnWithPositions(claimId)
    }
}
