/*
 * Changes an item's quantity for a manual request with check. The cart repository applies the
 * count by budget id and PLU, then the check repository's local copy receives the same quantity by
 * item id, and the cart result is returned.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.ManualOrderRequestWithCheckTmRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.CartComponentRepository

class ManualRequestWithCheckTmCartUpdateItemCountUseCase(
    private val cartComponentRepository: CartComponentRepository,
    private val manualOrderRequestWithCheckTmRepository: ManualOrderRequestWithCheckTmRepository,
) {
    suspend operator fun invoke(
        budgetItemId: String,
        itemId: String,
        plu: String,
        quantity: Int,
    ): UpdatedCartItem {
        // Keyed by budgetItemId and plu, while the local update below uses itemId. An exception
        // here leaves local state untouched.
        val updated = cartComponentRepository.updateItemCountTshd(
            budgetId = budgetItemId,
            quantity = quantity,
            plu = plu,
        )
        // manual request update way without refresh:
        manualOrderRequestWithCheckTmRepository.localUpdateQuantity(
            itemId = itemId,
            quantity = quantity,
        )
        return updated
    }
}
