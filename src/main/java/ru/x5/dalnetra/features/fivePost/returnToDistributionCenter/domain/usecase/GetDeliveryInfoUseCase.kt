/*
 * Looks up delivery info for a barcode through the return repository, passing on whether the code
 * was entered by hand, and returns the DeliveryInfo unchanged.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.DeliveryInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class GetDeliveryInfoUseCase(
    private val repository: ReturnToDistributionCenterRepository
) {
    suspend operator fun invoke(barcode: String, isManualEnter: Boolean): DeliveryInfo = repository.getDeliveryInfo(barcode, isManualEnter)
}
