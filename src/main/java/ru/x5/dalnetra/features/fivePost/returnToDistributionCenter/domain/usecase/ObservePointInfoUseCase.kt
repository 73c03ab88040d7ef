/*
 * Returns the repository's flow of PointInfo wrapped in Resource, doing no work beyond obtaining
 * that flow.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository

class ObservePointInfoUseCase(
    private val repository: ReturnToDistributionCenterRepository
) {
    /**
     * Not suspending, so the call itself does not wait; values come from collecting the returned
     * flow.
     */
    operator fun invoke(): Flow<Resource<PointInfo>> = repository.observePointInfo()
}
