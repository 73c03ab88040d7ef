/*
 * Decides whether the complete button is enabled. Every cart position must hold a goods item with
 * a positive quantity, and no budget may be exceeded; the result is written only into Content
 * state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods

internal fun DefaultManualRequestCartComponent.handleCompletionAvailability(cart: List<UiCartGoods>, exceedBudgets: List<UiAvailableBudget>) {
    // Every cart position needs at least one goods item with a positive quantity
    val isCartFilled = cart.all { cartGoods ->
        cartGoods.goods.any { it.quantity > 0 }
    }
    // Example: all positions filled but one exceeded budget gives false, while an empty cart
    // passes all() and, with no exceeded budgets, gives true.
    val isCompleteAvailable = isCartFilled && exceedBudgets.isEmpty()
    updateState { completeButtonState(it, isCompleteAvailable) }
}

private fun completeButtonState(state: ManualRequestCartComponent.State, isCompleteAvailable: Boolean): ManualRequestCartComponent.State {
    val prevState = state as? ManualRequestCartComponent.State.Content ?: return state
    return prevState.copy(isCompleteButtonEnabled = isCompleteAvailable)
}
