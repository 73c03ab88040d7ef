/*
 * Sets the budget-exceeded flag from the list of exceeded budgets, so any non-empty list marks
 * Content as exceeded.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget

internal fun DefaultManualRequestCartComponent.handleExceedBudget(budgets: List<UiAvailableBudget>) {
    updateState { budgetExceedState(it, budgets) }
}

private fun budgetExceedState(state: ManualRequestCartComponent.State, budgets: List<UiAvailableBudget>): ManualRequestCartComponent.State {
    // Loading, Error and Empty states pass through unchanged and get no flag.
    val prevState = state as? ManualRequestCartComponent.State.Content ?: return state
    return prevState.copy(isBudgetExceed = budgets.isNotEmpty())
}
