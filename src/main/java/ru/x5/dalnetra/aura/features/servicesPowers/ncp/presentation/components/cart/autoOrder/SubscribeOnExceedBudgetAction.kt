/*
 * Marks the component's Content state as over budget whenever any exceeded budget is reported, and
 * passes other kinds of state through unchanged.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.AutoOrderCartComponent.State

internal class SubscribeOnExceedBudgetAction(private val component: DefaultAutoOrderCartComponent) {

    operator fun invoke(budgets: List<UiAvailableBudget>) {

        with(component) {
            updateState { state ->
                if (state is State.Content) {
                    // An empty list sets isExceedBudget back to false, so the flag follows the
                    // latest emission instead of staying set.
                    state.copy(isExceedBudget = budgets.isNotEmpty())
                } else {
                    state
                }
            }
        }
    }
}
