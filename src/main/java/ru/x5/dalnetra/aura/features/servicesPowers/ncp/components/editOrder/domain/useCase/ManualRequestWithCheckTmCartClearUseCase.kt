/*
 * Clears the cart for a budget item through the cart repository, then clears the local cart held
 * by the manual request with check repository.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.ManualOrderRequestWithCheckTmRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository

class ManualRequestWithCheckTmCartClearUseCase (
    private val cartComponentRepository: CartComponentRepository,
    private val manualOrderRequestWithCheckTmRepository: ManualOrderRequestWithCheckTmRepository,
) {
    suspend operator fun invoke(budgetItemId: String) {

        cartComponentRepository.clearBasketTshd(budgetItemId)
        // Runs only after the remote clear returns without throwing.
        manualOrderRequestWithCheckTmRepository.localClearCart()
    }
}
