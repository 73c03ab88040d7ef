/*
 * Performs a one-shot lookup of the Alcohol order details for an item through the repository.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholAcceptance.Alcohol
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.AlcoholAcceptanceRepository

@Deprecated("")
class GetOrderDetailsAlcoholAcceptanceUseCase(
    private val repository: AlcoholAcceptanceRepository
) {
    /**
     * The nullable result comes directly from the repository, with no fallback here.
     */
    suspend operator fun invoke(itemId: String): Alcohol? = repository.getOrderDetails(itemId)
}
