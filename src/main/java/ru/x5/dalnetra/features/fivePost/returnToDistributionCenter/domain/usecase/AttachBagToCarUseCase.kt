/*
 * Asks the return repository to attach a bag to a car by bag id and car number, with no checks of
 * its own; it returns Unit, so any failure reaches the caller as whatever the repository throws.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class AttachBagToCarUseCase(private val repository: ReturnToDistributionCenterRepository) {
    suspend operator fun invoke(bagId: String, carNumber: String) {
        repository.attachBagToCar(bagId, carNumber)
    }
}
