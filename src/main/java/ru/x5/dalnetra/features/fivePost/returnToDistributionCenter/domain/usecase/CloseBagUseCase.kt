/*
 * Closes a bag by passing its id and seal number to the return repository; nothing is returned,
 * and neither value is checked here.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class CloseBagUseCase(private val repository: ReturnToDistributionCenterRepository) {
    suspend operator fun invoke(bagId: String, sealNumber: String) {
        repository.closeBag(bagId, sealNumber)
    }
}
