/*
 * Passes a bag id and an optional car number straight to the repository's withdrawBag and returns
 * its WithdrawBagResult unchanged.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.WithdrawBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class WithdrawBagUseCase(
    private val repository: ReturnToDistributionCenterRepository,
) {
    /**
     * carNumber stays nullable here, and what null means is left to the repository.
     */
    suspend operator fun invoke(bagId: String, carNumber: String?): WithdrawBagResult =
        repository.withdrawBag(bagId, carNumber)
}
