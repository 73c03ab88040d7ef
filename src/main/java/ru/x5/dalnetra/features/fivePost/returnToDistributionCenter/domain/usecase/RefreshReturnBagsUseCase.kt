/*
 * Asks the repository to update its return bags and returns nothing, so the caller gets no data
 * from this call.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class RefreshReturnBagsUseCase(
    private val repository: ReturnToDistributionCenterRepository
) {
    suspend operator fun invoke() {
        repository.updateReturnBags()
    }
}
