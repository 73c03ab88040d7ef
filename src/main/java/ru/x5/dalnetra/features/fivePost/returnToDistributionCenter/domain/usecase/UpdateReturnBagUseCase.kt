/*
 * Forwards a bag id to the repository's updateReturnBag as a suspend call, with no checks, result
 * or error handling of its own.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class UpdateReturnBagUseCase(
    private val repository: ReturnToDistributionCenterRepository,
) {
    suspend operator fun invoke(bagId: String) {
        repository.updateReturnBag(bagId)
    }
}
