/*
 * Runs the repository's withdraw check for a bag id and returns its CheckWithdrawBagResult as is,
 * adding no checks or handling of its own.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckWithdrawBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class CheckWithdrawBagUseCase(private val repository: ReturnToDistributionCenterRepository) {
    suspend operator fun invoke(bagId: String): CheckWithdrawBagResult =
        repository.checkWithdrawBag(bagId)
}
