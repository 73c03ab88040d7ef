/*
 * Sets a receipt's packing list value tn through the incomings repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class UpdatePackingListUseCase(private val incomingsRepository: IncomingsRepository) {

    /**
     * Only the receipt's id is passed on, and the return type is inferred from the repository
     * call.
     */
    suspend operator fun invoke(receipt: Receipt, tn: String) =
        incomingsRepository.updatePackingList(receipt.id, tn)
}
