/*
 * Sends analytics for the order screens through one NcpAnalytics instance. Component lifecycle
 * events are delegated to ComponentLifecycleAnalytics with the NCP screen as source, and
 * ordersClick adds a widget click event.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesCard
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables.ConsumablesScreen

/**
 * Key under which ordersClick attaches the order number to the click event.
 */
private const val REQUEST_NUMBER = "requestNumber"

class OrdersComponentAnalytics(
    private val analytics: NcpAnalytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = Screen.NCP,
) {
    private val widgetEvents = WidgetEvents()

    /**
     * Builds a click on the Order card of the MyRequests screen, puts orderNumber under the
     * requestNumber key, and sends it through the same instance the lifecycle delegate uses.
     */
    fun ordersClick(orderNumber: String) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = ConsumablesScreen.MyRequests,
                widget = ConsumablesCard.Order
            ) {
                set(REQUEST_NUMBER, orderNumber)
            }
        )
    }
}
