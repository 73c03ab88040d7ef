/*
 * Sends analytics for the cart screen. Lifecycle events go through a ComponentLifecycleAnalytics
 * built from the same NcpAnalytics and the shared SCREEN. createOrderClick builds a create-order
 * click event that carries a map from PLU to quantity, then sends it.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods

open class CartComponentAnalytics(
    private val analytics: NcpAnalytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN, emptyMap()) {

    private val widgetEvents = WidgetEvents()

    fun createOrderClick(cart: List<UiCartGoods>) {
        // Flattens the goods of every cart group into one map keyed by plu. If a plu appears
        // twice, the quantum of the last good wins: quantities 2 then 5 give 5. An empty cart
        // gives an empty map.
        val pluWithQuantities = buildMap {
            for (cartGoods in cart) {
                cartGoods.goods.forEach { good ->
                    put(good.plu, good.quantum)
                }
            }
        }

        val event = widgetEvents.clicked(SCREEN, ConsumablesButton.CreateOrder) {
            addAll(
                mapOf(Pair(ATTRIBUTE_PLU_LIST, pluWithQuantities))
            )
        }

        analytics.sendEvent(event)
    }
}
