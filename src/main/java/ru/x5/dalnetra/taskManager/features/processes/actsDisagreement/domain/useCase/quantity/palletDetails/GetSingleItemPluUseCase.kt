/*
 * Gets the PLU for one item id from the pallet-details repository and passes a null result
 * straight through.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.palletDetails.PalletDetailsRepository

class GetSingleItemPluUseCase(private val repository: PalletDetailsRepository) {

    /**
     * Null means the repository has no PLU to give for this item.
     */
    suspend operator fun invoke(itemId:String): String? {
        return repository.getSingleItemPlu(itemId)
    }
}
