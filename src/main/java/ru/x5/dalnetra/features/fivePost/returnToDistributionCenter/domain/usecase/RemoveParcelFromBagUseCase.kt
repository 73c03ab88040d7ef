/*
 * Removes a parcel from a bag through the return repository and returns its
 * RemoveParcelFromBagResult unchanged; CheckRemoveParcelFromBagUseCase takes the same bag id and
 * barcode for its check.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.RemoveParcelFromBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class RemoveParcelFromBagUseCase(private val repository: ReturnToDistributionCenterRepository) {
    suspend operator fun invoke(bagId: String, parcelBarcode: String): RemoveParcelFromBagResult = repository.removeParcelFromBag(bagId, parcelBarcode)
}
