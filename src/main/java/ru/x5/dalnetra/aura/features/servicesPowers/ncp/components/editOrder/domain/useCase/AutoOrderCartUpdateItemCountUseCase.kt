/*
 * Sets one auto order item's quantity by calling the cart repository first, then writing the same
 * quantity to the local auto order store, and returns the cart repository's UpdatedCartItem.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.AutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository

class AutoOrderCartUpdateItemCountUseCase(
    private val cartComponentRepository: CartComponentRepository,
    private val autoOrderRepository: AutoOrderRepository
) {
    suspend operator fun invoke(autoOrderId: String, itemId: String, quantity: Int): UpdatedCartItem {
        val item =
            cartComponentRepository.updateAutoOrderItemCount(autoOrderId, quantity, itemId)
        // Runs only after the remote call returns, so if that call throws, the local quantity
        // stays unchanged.
        autoOrderRepository.localUpdateQuantity(itemId, quantity)
        return item
    }
}
