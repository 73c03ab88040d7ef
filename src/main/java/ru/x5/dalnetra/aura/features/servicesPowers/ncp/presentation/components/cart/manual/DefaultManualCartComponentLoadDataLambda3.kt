/*
 * Coroutine body that makes the component's repository fetch basket cost, reading the component's
 * budget id when it runs.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import kotlinx.coroutines.CoroutineScope

internal class DefaultManualCartComponentLoadDataLambda3(
    private val component: DefaultManualCartComponent
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        component.componentRepository.fetchBasketCost(component.budgetId)
    }
}
