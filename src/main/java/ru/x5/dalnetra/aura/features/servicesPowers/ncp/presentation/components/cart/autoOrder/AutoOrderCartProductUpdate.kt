package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem

/**
 * Adapts the generic (quantity, productId, itemId) cart update so it always targets the
 * component's autoOrderId.
 */
internal class AutoOrderCartProductUpdate(
    private val component: DefaultAutoOrderCartComponent,
) : suspend (Int, String, String) -> UpdatedCartItem {

    // productId is not needed: the auto order cart is updated by item id only
    override suspend operator fun invoke(quantity: Int, productId: String, itemId: String): UpdatedCartItem =
        component.updateItemCountUseCase(
            component.autoOrderId,
            itemId,
            quantity,
        )
}
