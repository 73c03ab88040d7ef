/*
 * Suspend function value taking quantity, plu and itemId and passing them, reordered after the
 * component's budgetId, to its update use case.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem

private class UpdateItemCountAction(
    private val component: DefaultManualRequestCartComponent
) : suspend (quantity: Int, plu: String, itemId: String) -> UpdatedCartItem {

    override suspend fun invoke(quantity: Int, plu: String, itemId: String): UpdatedCartItem {
        return component.updateItemUseCase(component.budgetId, itemId, plu, quantity)
    }
}
