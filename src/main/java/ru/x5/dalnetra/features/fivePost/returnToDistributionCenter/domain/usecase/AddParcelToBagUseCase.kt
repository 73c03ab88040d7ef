/*
 * Passes a scanned or typed parcel barcode to the return repository to add it to a bag, and
 * returns the repository's AddParcelToBagInfo unchanged.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.AddParcelToBagInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class AddParcelToBagUseCase(private val repository: ReturnToDistributionCenterRepository) {
    /**
     * isInTheStore is nullable and is passed on as given, null included, with no default chosen
     * here.
     */
    suspend operator fun invoke(
        parcelBarcode: String,
        isEnteredManually: Boolean,
        isInTheStore: Boolean?,
    ): AddParcelToBagInfo = repository.addParcelToBag(parcelBarcode, isEnteredManually, isInTheStore)
}
