/*
 * Opens a bag by id through the return repository and returns nothing; CheckOpenBagUseCase runs
 * the matching check for a bag id.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class OpenBagUseCase(private val repository: ReturnToDistributionCenterRepository) {
    suspend operator fun invoke(bagId: String) {
        repository.openBag(bagId)
    }
}
