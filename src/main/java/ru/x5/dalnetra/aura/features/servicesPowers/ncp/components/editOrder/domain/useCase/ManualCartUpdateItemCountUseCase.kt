/*
 * Sets one manual order item's quantity by calling the cart repository, then mirroring the
 * quantity in the local manual order store, and returns the repository's UpdatedCartItem.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.ManualOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository

class ManualCartUpdateItemCountUseCase(
    private val cartComponentRepository: CartComponentRepository,
    private val manualOrderRepository: ManualOrderRepository
) {
    suspend operator fun invoke(
        budgetItemId: String,
        itemId: String,
        plu: String,
        quantum: Int,
        quantity: Int
    ): UpdatedCartItem {
        // Receives budgetItemId, plu, quantum and quantity; itemId is not passed here.
        val item = cartComponentRepository.updateItemCount(
            budgetItemId,
            plu,
            quantum,
            quantity
        )
        // The local store is keyed by itemId rather than plu, and this step is reached only if
        // updateItemCount returns without throwing.
        manualOrderRepository.localUpdateQuantity(itemId, quantity)
        return item
    }
}
