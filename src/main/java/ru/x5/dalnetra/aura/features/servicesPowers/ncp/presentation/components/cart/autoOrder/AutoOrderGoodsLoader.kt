/*
 * Exposes a suspending loader that asks the component's repository to fetch the goods for the
 * component's auto order id.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

import kotlinx.coroutines.CoroutineScope

internal class AutoOrderGoodsLoader(
    private val component: DefaultAutoOrderCartComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        with(component) {
            componentRepository.fetchAutoOrderGoods(autoOrderId)
        }
    }
}
