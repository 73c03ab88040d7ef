/*
 * Reports analytics for the capex cart screen: lifecycle events come from a delegated
 * ComponentLifecycleAnalytics with the cart screen as source, while button clicks are built by
 * WidgetEvents and sent through the same NcpAnalytics instance.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexScreen

/**
 * Shared by the lifecycle delegate and the click event, so both report the same screen.
 */
internal val SCREEN = CapexScreen.Cart

internal class CartAnalytics(
    private val analytics: NcpAnalytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SCREEN
) {
    private val widgetEvents = WidgetEvents()

    fun requestOrderButtonClick() {
        analytics.sendEvent(
            widgetEvents.clicked(SCREEN, widget = CapexButton.RequestOrder)
        )
    }
}
