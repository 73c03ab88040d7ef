/*
 * Checks, through the return repository, whether a parcel may be removed from a given bag, and
 * returns the repository's result unchanged.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckRemoveParcelFromBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class CheckRemoveParcelFromBagUseCase(private val repository: ReturnToDistributionCenterRepository) {
    /**
     * Argument order matches the repository call, bag id first and then parcel barcode, so
     * swapping them at a call site would not be caught by the types.
     */
    suspend operator fun invoke(
        bagId: String,
        parcelBarcode: String,
    ): CheckRemoveParcelFromBagResult = repository.checkRemoveParcelFromBag(bagId, parcelBarcode)
}
