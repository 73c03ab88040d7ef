package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model.UiAvailableBudget

internal class ExceedBudgetAction(
    private val component: DefaultManualCartComponent,
) {
    suspend operator fun invoke(budgets: List<UiAvailableBudget>) {
        // updateState is a member extension of the component, so it needs the component in scope
        with(component) {
            // Any non-empty budget list raises the error and an empty one clears it; states other
            // than Content stay unchanged.
            updateState { state ->
                (state as? ManualCartComponent.State.Content)?.copy(
                    isExceedBudgetError = budgets.isNotEmpty()
                ) ?: state
            }
        }
    }
}
