/*
 * Exposes the repository's flow of AlcoholBox values for an item id, so a caller collects updates
 * instead of requesting a single value.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholBoxAcceptance.AlcoholBox
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholBoxAcceptanceRepository

@Deprecated("")
class SubscribeAlcoholBoxItemUseCase(private val repository: AlcoholBoxAcceptanceRepository) {

    /**
     * Not suspend, since it only returns the Flow; emitted values may be null.
     */
    operator fun invoke(itemId: String): Flow<AlcoholBox?> {
        return repository.subscribeOnOrderDetails(itemId)
    }
}
