/*
 * Returns the repository's flow for one return bag chosen by id, with each value wrapped in
 * Resource.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class ObserveReturnBagByIdUseCase(
    private val repository: ReturnToDistributionCenterRepository
) {
    /**
     * The repository is asked again on every call, so each bag id needs its own invocation and its
     * own collector.
     */
    operator fun invoke(bagId: String): Flow<Resource<ReturnToDistributionBag>> = repository.observeReturnBag(bagId)
}
