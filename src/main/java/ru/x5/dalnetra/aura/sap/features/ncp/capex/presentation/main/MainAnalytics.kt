/*
 * Sends analytics for the capex main screen: component lifecycle events are delegated to
 * ComponentLifecycleAnalytics bound to SCREEN. Each button click builds a widget clicked event for
 * SCREEN with the matching CapexButton and passes it to NcpAnalytics.sendEvent.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexButton

class MainAnalytics(
    private val analytics: NcpAnalytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN) {

    /**
     * One WidgetEvents instance is created per MainAnalytics and reused for all three click
     * events.
     */
    private val widgetEvents: WidgetEvents = WidgetEvents()

    fun categoriesButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, CapexButton.Categories))
    }

    fun orderRequestsButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, CapexButton.OrderRequests))
    }

    fun cartButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, CapexButton.Cart))
    }
}
