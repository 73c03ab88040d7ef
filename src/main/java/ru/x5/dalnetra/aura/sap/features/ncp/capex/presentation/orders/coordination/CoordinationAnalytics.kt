/*
 * Sends analytics events for the order-requests coordination screen. Lifecycle events are
 * delegated to a ComponentLifecycleAnalytics built from the same NcpAnalytics and screen. Approve
 * and reject taps go out as widget click events tagged with that screen.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexScreen

/**
 * Shared screen tag, so lifecycle and click events report the same source.
 */
internal val SCREEN = CapexScreen.OrderRequestsCoordination

internal class CoordinationAnalytics(val analytics: NcpAnalytics) :
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
        analytics = analytics, source = SCREEN
    ) {

    private val widgetEvents: WidgetEvents = WidgetEvents()

    /**
     * Each call sends one click event at once; nothing is batched or deduplicated here.
     */
    fun approveClick() = analytics.sendEvent(widgetEvents.clicked(SCREEN, CapexButton.Approve))

    fun rejectClick() = analytics.sendEvent(widgetEvents.clicked(SCREEN, CapexButton.Reject))

}
