/*
 * Sends a goods return claim to a named printer for a given number of copies, passing all three
 * values to the repository unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class PrintGoodsReturnClaimUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    suspend operator fun invoke(claimId: Long, copyCount: Int, printerName: String) =
        goodsReturnRepository.printGoodsReturnClaim(claimId, copyCount, printerName)
}
