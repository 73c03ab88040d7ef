/*
 * Clears the manual order request cart by calling the cart repository's clearBasketTshd for the
 * budget item, then clearing the request store's local cart.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.ManualOrderRequestRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository

class ManualRequestCartClearUseCase(
    private val cartComponentRepository: CartComponentRepository,
    private val manualOrderRequestRepository: ManualOrderRequestRepository
) {
    suspend operator fun invoke(budgetItemId: String) {
        cartComponentRepository.clearBasketTshd(budgetItemId)
        // Reached only when clearBasketTshd completes without throwing.
        manualOrderRequestRepository.localClearCart()
    }
}
