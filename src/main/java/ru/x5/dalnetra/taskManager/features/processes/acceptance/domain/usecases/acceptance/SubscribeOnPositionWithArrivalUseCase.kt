/*
 * Use case that exposes the repository's stream of AcceptanceData for one item id, without
 * transforming it.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.acceptance

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.AcceptanceData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AcceptanceRepository

@Deprecated("")
class SubscribeOnPositionWithArrivalUseCase(private val repository: AcceptanceRepository) {
    /**
     * This is not a suspend function. It only builds the Flow, and work starts when a caller
     * collects it.
     */
    operator fun invoke(itemId: String): Flow<AcceptanceData>
            = repository.subscribeOnPositionWithArrival(itemId)
}
