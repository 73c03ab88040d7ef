/*
 * Clears the manual order cart in two steps: the cart repository clears the cart for the budget
 * item, then the manual order store clears its local cart.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.ManualOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository

class ManualCartClearUseCase(
    private val cartComponentRepository: CartComponentRepository,
    private val manualOrderRepository: ManualOrderRepository
) {
    suspend operator fun invoke(budgetItemId: String) {
        cartComponentRepository.clearCart(budgetItemId)
        // Skipped if clearCart throws, so local data is wiped only after the remote clear
        // succeeds.
        manualOrderRepository.localClearCart()
    }
}
