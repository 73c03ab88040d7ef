/*
 * Suspend function value that has the component's repository fetch the Tshd basket cost, reading
 * budgetId from the component at call time.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import kotlinx.coroutines.CoroutineScope

private class FetchTshdBasketCostAction(
    private val component: DefaultManualRequestCartComponent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        component.componentRepository.fetchTshdBasketCost(component.budgetId)
    }
}
