/*
 * Fetches usage filter values through the repository, choosing the key by order type.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.FilterRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderType

internal class LoadUsagesFilterUseCase(
    private val filterRepository: FilterRepository
) {
    suspend operator fun invoke(
        orderType: OrderType,
        budgetItemId: String
    ): List<String> {
        return when (orderType) {
            is OrderType.Auto -> {
                // Auto orders are keyed by their own order id, so budgetItemId is ignored here.
                // Manual orders use the budget item id instead.
                filterRepository.loadUsagesAutoOrderFilter(orderType.orderId)
            }

            OrderType.Manual -> {
                filterRepository.loadUsagesManualOrderFilter(budgetItemId)
            }

            // Request types never call the repository and get an empty list.
            OrderType.ManualRequest,
            OrderType.ManualRequestWithCheckTm -> emptyList()
        }
    }
}
