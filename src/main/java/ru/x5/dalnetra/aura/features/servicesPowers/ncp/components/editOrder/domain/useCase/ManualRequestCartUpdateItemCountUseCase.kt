/*
 * Changes an item's quantity in a manual order request. The cart repository updates the count
 * first, then the manual request repository applies the same quantity locally, and the cart
 * repository's result is returned to the caller.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.ManualOrderRequestRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository

class ManualRequestCartUpdateItemCountUseCase(
    private val cartComponentRepository: CartComponentRepository,
    private val manualOrderRequestRepository: ManualOrderRequestRepository,
) {
    suspend operator fun invoke(
        budgetItemId: String,
        itemId: String,
        plu: String,
        quantity: Int,
    ): UpdatedCartItem {
        // Runs first, so if it throws, the local update below is skipped and local state keeps its
        // old quantity.
        val updated = cartComponentRepository.updateItemCountTshd(
            budgetId = budgetItemId,
            quantity = quantity,
            plu = plu,
        )
        // manual request update way without refresh:
        manualOrderRequestRepository.localUpdateQuantity(
            itemId = itemId,
            quantity = quantity,
        )
        // The returned value comes only from the cart call, not from the local update.
        return updated
    }
}
