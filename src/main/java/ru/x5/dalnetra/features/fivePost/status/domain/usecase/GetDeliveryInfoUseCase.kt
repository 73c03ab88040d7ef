/*
 * Delegates to StatusRepository.getDeliveryInfo, passing the barcode and isManualEnter flag
 * through unchanged and returning DeliveryInfo.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class GetDeliveryInfoUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(barcode: String, isManualEnter: Boolean) =
        repository.getDeliveryInfo(barcode, isManualEnter)
}
