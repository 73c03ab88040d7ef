/*
 * Exposes the repository's flow of the currently opened bag, with each value wrapped in Resource.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class ObserveCurrentOpenedBagUseCase(private val repository: ReturnToDistributionCenterRepository) {
    /**
     * Not a suspend function: it returns the flow at once, and values arrive only when a caller
     * collects it.
     */
    operator fun invoke(): Flow<Resource<ReturnToDistributionBag>> = repository.observeOpenedBag()
}
