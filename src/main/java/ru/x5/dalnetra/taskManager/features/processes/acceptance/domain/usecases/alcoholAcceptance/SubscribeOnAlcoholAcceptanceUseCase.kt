/*
 * Exposes the repository's stream of Alcohol order details for an item, the observable counterpart
 * of the one-shot details lookup.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.Alcohol
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

@Deprecated("")
class SubscribeOnAlcoholAcceptanceUseCase(
    private val repository: AlcoholAcceptanceRepository
) {

    /**
     * Not suspend, since it only returns the Flow, and its emissions may be null.
     */
    operator fun invoke(itemId: String): Flow<Alcohol?> = repository.subscribeOnOrderDetails(itemId)

}
