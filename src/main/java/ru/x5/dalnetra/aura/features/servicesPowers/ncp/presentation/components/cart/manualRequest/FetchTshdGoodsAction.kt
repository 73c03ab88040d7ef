/*
 * Suspend function value that has the component's repository fetch Tshd goods for the component's
 * budgetId, read fresh on each call.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import kotlinx.coroutines.CoroutineScope

private class FetchTshdGoodsAction(
    private val component: DefaultManualRequestCartComponent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        component.componentRepository.fetchTshdGoods(component.budgetId)
    }
}
