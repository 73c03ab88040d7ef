/*
 * Subscribes to an arrival's stream from the overview repository and maps each emission with
 * EntityToArrivalOverviewDataMapper, so collectors receive ArrivalOverviewData rather than the
 * repository's own items.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.mapper.EntityToArrivalOverviewDataMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletsOverview.ArrivalOverviewData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletsOverviewRepository

@Deprecated("")
class SubscribeOnArrivalDataUseCase(
    private val repository: PalletsOverviewRepository
) {

    /**
     * Returns the flow without collecting it; the mapper runs for each emitted value only once a
     * collector starts, and completion or errors from the repository flow pass through map
     * unchanged.
     */
    operator fun invoke(arrivalId: Long): Flow<ArrivalOverviewData> {
        return repository.subscribeOnArrival(arrivalId)
            .map { EntityToArrivalOverviewDataMapper(it) }
    }
}
