/*
 * Decides from the UI cart and the exceeded budgets whether the auto-order cart may be completed,
 * and writes that flag into the component's content state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods

internal class SubscribeOnCompletionAvailabilityAction(
    private val component: DefaultAutoOrderCartComponent,
) {

    operator fun invoke(cart: List<UiCartGoods>, exceedBudgets: List<UiAvailableBudget>) {
        // True for an empty cart, since all() holds when there are no entries; otherwise each
        // entry needs at least one goods line with quantity above zero.
        val isCartFilled = cart.all { cartGoods -> cartGoods.goods.any { it.quantity > 0 } }
        val isCompleteAvailable = isCartFilled && exceedBudgets.isEmpty()

        component.updateContentFallback { state ->
            state.copy(isCompleteAvailable = isCompleteAvailable)
        }
    }
}
