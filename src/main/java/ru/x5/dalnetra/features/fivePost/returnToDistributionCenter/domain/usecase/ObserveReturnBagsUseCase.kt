/*
 * Returns the repository's flow of all return bags, as a Resource-wrapped list.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class ObserveReturnBagsUseCase(
    private val repository: ReturnToDistributionCenterRepository
) {
    /**
     * This use case triggers no update; RefreshReturnBagsUseCase is the one that calls
     * updateReturnBags on the same repository type.
     */
    operator fun invoke(): Flow<Resource<List<ReturnToDistributionBag>>> = repository.observeReturnBags()
}
