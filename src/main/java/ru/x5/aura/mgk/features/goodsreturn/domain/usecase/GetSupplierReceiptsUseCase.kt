/*
 * Retrieves the receipts of one supplier, identified by a string id, by calling the repository in
 * a suspending call.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.GoodsReturnRepository

class GetSupplierReceiptsUseCase(
    private val goodsReturnRepository: GoodsReturnRepository
) {
    suspend operator fun invoke(supplierId: String) =
        goodsReturnRepository.getSupplierReceipts(supplierId)
}
