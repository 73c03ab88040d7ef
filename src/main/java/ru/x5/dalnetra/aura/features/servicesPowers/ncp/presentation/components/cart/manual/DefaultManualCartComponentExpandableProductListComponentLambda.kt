/*
 * Suspend function object that sends a quantity change to the component's update-item-count use
 * case for the component's budget id.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.UpdatedCartItem

internal class DefaultManualCartComponentExpandableProductListComponentLambda(
    private val component: DefaultManualCartComponent
) :
    suspend (goodId: String, quantity: Int, plu: String, quantum: Int) -> UpdatedCartItem? {
    override suspend operator fun invoke(
        goodId: String, quantity: Int, plu: String, quantum: Int
    ): UpdatedCartItem? {
        // Quantity, the second argument here, is passed last, after budget id, good id, PLU and
        // quantum.
        return component.updateItemCountUseCase(
            component.budgetId, goodId, plu, quantum, quantity
        )
    }
}
