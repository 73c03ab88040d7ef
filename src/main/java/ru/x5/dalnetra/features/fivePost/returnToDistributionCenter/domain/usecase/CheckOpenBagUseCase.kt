/*
 * Runs the repository's open-bag check for one bag id and returns the BagOpenCheckResult without
 * change.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.BagOpenCheckResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class CheckOpenBagUseCase(private val repository: ReturnToDistributionCenterRepository) {
    /**
     * Suspends until the repository call completes; exceptions from it are not caught here.
     */
    suspend operator fun invoke(bagId: String): BagOpenCheckResult = repository.checkOpenBag(bagId)
}
