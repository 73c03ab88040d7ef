/*
 * Runs a repository item search for a PLU and EAN within an arrival, passing the rescan flag
 * along, and keeps only the affordances list from the result.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.orderDetails

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.OrderDetailsRepository

@Deprecated(message = "")
class ItemSearchAffordancesUseCase(
    private val repository: OrderDetailsRepository
) {
    suspend operator fun invoke(
        arrivalId: Long,
        plu: String,
        ean: String,
        rescan: Boolean
    ): List<String> {
        return repository.itemSearch(arrivalId, plu, ean, rescan).affordances
    }
}
